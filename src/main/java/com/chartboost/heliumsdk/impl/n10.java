package com.chartboost.heliumsdk.impl;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/** Firebase Analytics: the enabled switch, the instance, and the AdMob paid-event log. */
public final class n10 {
    // Event name chosen for the paid-event bundle (the original name is not known).
    public static final String AD_REVENUE_EVENT = "ad_revenue";

    public static boolean a_4;
    public static FirebaseAnalytics b_3;

    public static void L(Bundle params) {
        if (a_4 && b_3 != null) {
            b_3.a.zzy(AD_REVENUE_EVENT, params);
        }
    }
}
