// Stand-in for dagger's Factory under its renamed name (a provider).
package com.chartboost.heliumsdk.impl;

public interface ValueSupplier extends DependencyProvider<Object> {
}
