// Stand-in for WorkManager's Logger (renamed): tagged logging through android.util.Log.
package com.chartboost.heliumsdk.impl;

import android.util.Log;

public class WorkLogger {
    private static final WorkLogger INSTANCE = new WorkLogger();
    private static String tag = "WM-";

    /**
     * No 20-character cut here, unlike WorkManager's tagWithPrefix.
     */
    public static String registerTag(String name) {
        tag = "WM-" + name;
        return tag;
    }

    public static WorkLogger getInstance() {
        return INSTANCE;
    }

    public void logError(Throwable error) {
        Log.e(tag, "Unable to check ActivityThread for processName", error);
    }
}
