// Stand-in for Google Mobile Ads: interstitial ad; loads succeed for a non-empty unit id.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.StandInAds;

public abstract class InterstitialAd {
    private String adUnitId;
    private ResponseInfo responseInfo;
    private FullScreenContentCallback callback;
    private OnPaidEventListener paidListener;
    private boolean shown;

    /**
     * Unlike the SDK, nothing is fetched; the result comes only from StandInAds.loadError.
     */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        LoadAdError error = StandInAds.loadError(adUnitId, request);
        StandInAds.post(() -> {
            if (error != null) {
                loadCallback.onAdFailedToLoad(error);
            } else {
                InterstitialAd ad = new InterstitialAd() {};
                ad.adUnitId = adUnitId;
                ad.responseInfo = StandInAds.responseInfo(adUnitId);
                loadCallback.onAdLoaded(ad);
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        paidListener = listener;
    }

    /**
     * The activity is ignored and nothing is displayed; every callback from shown to dismissed is
     * posted at once, with no user action.
     */
    public void show(Activity activity) {
        StandInAds.show(shown, callback, paidListener, null);
        shown = true;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }
}
