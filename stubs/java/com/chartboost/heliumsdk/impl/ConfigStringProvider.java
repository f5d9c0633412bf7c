// Stand-in for datatransport's database-name provider (renamed): the default answers the events database name.
package com.chartboost.heliumsdk.impl;

public interface ConfigStringProvider extends javax.inject.Provider<String> {
    final class Default implements ConfigStringProvider {
        public static final Default INSTANCE = new Default();

        @Override
        public String get() {
            return "com.google.android.datatransport.events";
        }
    }
}
