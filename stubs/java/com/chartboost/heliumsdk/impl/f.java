// Stand-in for the Amazon DTB SDK's event reporter: logs and keeps each report.
package com.chartboost.heliumsdk.impl;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class f {
    public static final List<String> reports = new ArrayList<>();

    public static void a(int severity, int type, String message, Throwable error) {
        reports.add(message);
        Log.w("DTB", message, error);
    }
}
