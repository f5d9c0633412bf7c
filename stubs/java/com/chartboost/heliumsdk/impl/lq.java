// Stand-in for the Amazon DTB interstitial: a() plays the ad (open, impression, closed) on the main looper.
package com.chartboost.heliumsdk.impl;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class lq {
    public static final Map<Integer, lq> c = new HashMap<>();
    /** Run knob: a shown interstitial also reports a click. */
    public static boolean clickOnShow = false;

    public final Context a;
    public final or b;

    public lq(Activity activity, mq listener) {
        a = activity;
        b = new or(activity, listener);
    }

    public void a() {
        new Handler(Looper.getMainLooper()).post(() -> {
            mq listener = (mq) b.listener;
            listener.onAdOpen(b);
            listener.onImpressionFired(b);
            if (clickOnShow) listener.onAdClicked(b);
            listener.onAdClosed(b);
            c.remove(hashCode());
        });
    }
}
