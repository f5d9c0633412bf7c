/*
 * Declares an empty interface that adds no methods for implementers.
 */
package com.chartboost.heliumsdk.impl;

public interface Marker
{
}
