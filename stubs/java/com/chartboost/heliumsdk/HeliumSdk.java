// Stand-in for the Chartboost Mediation (Helium) SDK entry point: start() and the knobs a run sets.
package com.chartboost.heliumsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class HeliumSdk {
    /** The price every bid answers with (set by the run). */
    public static double bidPrice = 1.0;
    /** When true, a shown fullscreen ad also reports a click. */
    public static boolean clickOnShow = false;
    public static boolean started = false;
    public static String appSignature;

    public interface HeliumSdkListener {
        void didInitialize(Error error);
    }

    public static void start(Context context, String appId, String appSignature,
                             HeliumInitializationOptions options, final HeliumSdkListener listener) {
        HeliumSdk.appSignature = appSignature;
        final boolean ok = appId != null && !appId.isEmpty();
        started = ok;
        new Handler(Looper.getMainLooper()).post(() ->
                listener.didInitialize(ok ? null : new Error("empty app id")));
    }
}
