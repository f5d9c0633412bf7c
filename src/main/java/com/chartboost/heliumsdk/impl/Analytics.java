package com.chartboost.heliumsdk.impl;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/** Firebase Analytics: the enabled switch, the instance, and the AdMob paid-event log. */
public final class Analytics {
    // Event name chosen for the paid-event bundle (the original name is not known).
    public static final String AD_REVENUE_EVENT = "ad_revenue";

    public static boolean enabled;
    public static FirebaseAnalytics firebaseAnalytics;

    public static void logAdRevenue(Bundle params) {
        // Events are dropped, not queued, until AppActivity.onCreate has set both the instance and
        // the switch.
        if (enabled && firebaseAnalytics != null) {
            firebaseAnalytics.a.zzy(AD_REVENUE_EVENT, params);
        }
    }
}
