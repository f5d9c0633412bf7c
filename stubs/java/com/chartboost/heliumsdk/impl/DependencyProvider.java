// Stand-in for javax.inject.Provider under its renamed name.
package com.chartboost.heliumsdk.impl;

public interface DependencyProvider<T> {
    T get();
}
