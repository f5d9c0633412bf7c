// Stand-in for Tencent Bugly's CrashReport: keeps the strategy's crash callback so a run can fire it.
package com.tencent.bugly.crashreport;

import android.content.Context;

import java.util.Map;

public class CrashReport {
    private static volatile UserStrategy strategy;

    /**
     * Only keeps the strategy; real Bugly installs crash handlers here.
     */
    public static void initCrashReport(Context context, String appId, boolean debug, UserStrategy strategy) {
        CrashReport.strategy = strategy;
    }

    /** The callback the app registered, or null. */
    public static CrashHandleCallback getCrashHandleCallback() {
        UserStrategy s = strategy;
        return s == null ? null : s.callback;
    }

    public static class UserStrategy {
        private CrashHandleCallback callback;

        public UserStrategy(Context context) {
        }

        public void setCrashHandleCallback(CrashHandleCallback callback) {
            this.callback = callback;
        }
    }

    public static class CrashHandleCallback {
        public synchronized Map<String, String> onCrashHandleStart(int crashType, String errorType,
                String errorMessage, String errorStack) {
            return null;
        }
    }
}
