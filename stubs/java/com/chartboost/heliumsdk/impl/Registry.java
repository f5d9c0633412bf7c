// Stand-in for a registry base (renamed).
package com.chartboost.heliumsdk.impl;

public abstract class Registry {
    public Registry() {
    }

    public abstract boolean isEnabled();

    public abstract boolean isEmpty();

    public abstract RegistryEntry lookup(RegistryKey key);
}
