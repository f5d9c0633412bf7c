// Stand-in for datatransport's SchemaManager (renamed): keeps the context, database name and schema version.
package com.chartboost.heliumsdk.impl;

import android.content.Context;

public class ServiceConfig {
    public final Context context;
    public final String name;
    public final int version;

    public ServiceConfig(Context context, String name, int version) {
        this.context = context;
        this.name = name;
        this.version = version;
    }
}
