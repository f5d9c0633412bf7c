/*
 * Adds nothing to BaseSettings; it is a concrete final subtype that keeps the base class's
 * behavior unchanged.
 */
package com.chartboost.heliumsdk.impl;

public final class DefaultSettings extends BaseSettings {
}
