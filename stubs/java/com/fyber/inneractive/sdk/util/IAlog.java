// Stand-in for Fyber's IAlog: logs through android.util.Log.
package com.fyber.inneractive.sdk.util;

import android.util.Log;

public class IAlog {
    public static void e(String format, Object... args) {
        Log.e("Inneractive", String.format(format, args));
    }

    // The log prefix naming the object.
    public static String a(Object object) {
        return object == null ? "" : "(" + object.getClass().getSimpleName() + "@" + Integer.toHexString(System.identityHashCode(object)) + "): ";
    }
}
