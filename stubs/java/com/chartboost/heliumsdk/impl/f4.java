// Stand-in for the Amazon DTB SDK registration (renamed AdRegistration): the shared instance, app key, context and test flags.
package com.chartboost.heliumsdk.impl;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class f4 {
    public static f4 b;
    public static String c;
    public static Context d;
    public static boolean e;
    public static boolean f_3;
    public static final Map<String, String> customAttributes = new HashMap<>();

    public n3 a;

    public f4(String appKey, Context context) {
        if (appKey == null || appKey.isEmpty()) throw new IllegalArgumentException("empty app key");
        c = appKey;
        d = context.getApplicationContext();
    }

    /** True once the shared instance exists. */
    public static boolean c() {
        return b != null;
    }

    public static void a(String key, String value) {
        if (b == null) throw new IllegalStateException("not initialized");
        customAttributes.put(key, value);
    }
}
