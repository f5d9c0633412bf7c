// Stand-in for Google Play services' zzef (logger at one level, play-services-measurement): logs and keeps messages.
package com.google.android.gms.measurement.internal;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class zzef {
    public final List<String> messages = new ArrayList<>();

    public void c(Object appId, String message, Object origin) {
        messages.add(message);
        Log.w("FA", message + " " + appId + " " + origin);
    }

    public void d(String message, Object a, Object b, Object c) {
        messages.add(message);
        Log.w("FA", message + " " + a + " " + b + " " + c);
    }
}
