// Stand-in helper for Google Mobile Ads (not SDK API): posting, load outcome and the full-screen show sequence.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class StandInAds {
    private StandInAds() {}

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static ResponseInfo responseInfo(String adUnitId) {
        return new ResponseInfo(adUnitId);
    }

    /** The load error for a unit, or null when the load succeeds; records the request. */
    public static LoadAdError loadError(String adUnitId, AdRequest request) {
        MobileAds.lastRequest = request;
        if (adUnitId == null || adUnitId.isEmpty()) {
            return new LoadAdError(1, "Invalid ad unit id.");
        }
        if (MobileAds.loadErrorCode >= 0) {
            int code = MobileAds.loadErrorCode;
            return new LoadAdError(code, code == AdRequest.ERROR_CODE_NO_FILL ? "No fill." : "Load failed.");
        }
        return null;
    }

    /**
     * Shows a full-screen ad once: shown, impression, (click), paid, reward (when given), dismissed.
     * A second show fails to show.
     */
    public static void show(boolean alreadyShown, FullScreenContentCallback cb, OnPaidEventListener paid, Runnable reward) {
        post(() -> {
            if (alreadyShown) {
                if (cb != null) cb.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown."));
                return;
            }
            if (cb != null) {
                cb.onAdShowedFullScreenContent();
                cb.onAdImpression();
                if (MobileAds.clickOnShow) cb.onAdClicked();
            }
            if (paid != null) paid.onPaidEvent(new AdValue(MobileAds.paidValueMicros));
            if (reward != null && !MobileAds.skipReward) reward.run();
            if (cb != null) cb.onAdDismissedFullScreenContent();
        });
    }
}
