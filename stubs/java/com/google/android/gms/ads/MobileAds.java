// Stand-in for Google Mobile Ads (MobileAds): init and request configuration, plus the controls a run sets.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    // Stand-in controls and records (not SDK API).
    /** When >= 0, every load fails with this code (an empty unit id always fails with code 1). */
    public static int loadErrorCode = -1;
    /** When true, a rewarded ad is closed without earning the reward. */
    public static boolean skipReward = false;
    /** When true, a full-screen show also reports a click. */
    public static boolean clickOnShow = false;
    /** The value, in micros USD, that every paid event reports. */
    public static long paidValueMicros = 0;
    /** The request of the last load of any format. */
    public static AdRequest lastRequest;
    public static int initializeCount = 0;
    private static RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        initializeCount++;
        StandInAds.post(() -> listener.onInitializationComplete(new InitializationStatus() {}));
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }

    public static RequestConfiguration getRequestConfiguration() {
        return requestConfiguration;
    }

    /** Resets the controls and records. */
    public static void reset() {
        loadErrorCode = -1;
        skipReward = false;
        clickOnShow = false;
        paidValueMicros = 0;
        lastRequest = null;
        initializeCount = 0;
        requestConfiguration = new RequestConfiguration.Builder().build();
    }
}
