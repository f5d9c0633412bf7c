package com.chartboost.heliumsdk.impl;

/**
 * A marker interface.
 */
public interface MarkerInterface {
}
