// Stand-in for datatransport's schema-version provider (renamed): the default answers the schema version.
package com.chartboost.heliumsdk.impl;

public interface ConfigIntProvider extends javax.inject.Provider<Integer> {
    final class Default implements ConfigIntProvider {
        public static final Default INSTANCE = new Default();

        @Override
        public Integer get() {
            return 5;
        }
    }
}
