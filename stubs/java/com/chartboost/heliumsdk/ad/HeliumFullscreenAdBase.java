// Stand-in helper for the Chartboost Mediation interstitial and rewarded ads (load, show, destroy).
package com.chartboost.heliumsdk.ad;

import android.os.Handler;
import android.os.Looper;

import com.chartboost.heliumsdk.HeliumSdk;

abstract class HeliumFullscreenAdBase implements HeliumFullscreenAd {
    private final String placementName;
    private final HeliumFullscreenAdListener listener;
    private final boolean rewarded;
    private boolean cached = false;
    private boolean destroyed = false;

    HeliumFullscreenAdBase(String placementName, HeliumFullscreenAdListener listener, boolean rewarded) {
        this.placementName = placementName;
        this.listener = listener;
        this.rewarded = rewarded;
    }

    @Override
    public void load() {
        post(() -> {
            if (!destroyed) cached = HeliumAdLoad.deliver(placementName, listener::onAdCached);
        });
    }

    @Override
    public void show() {
        post(() -> {
            if (!cached) {
                listener.onAdShown(placementName, new com.chartboost.heliumsdk.domain.ChartboostMediationAdException("no ad cached"));
                return;
            }
            cached = false;
            listener.onAdShown(placementName, null);
            listener.onAdImpressionRecorded(placementName);
            if (HeliumSdk.clickOnShow) listener.onAdClicked(placementName);
            if (rewarded) listener.onAdRewarded(placementName);
            listener.onAdClosed(placementName, null);
        });
    }

    @Override
    public void destroy() {
        destroyed = true;
        cached = false;
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
