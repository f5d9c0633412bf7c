// Stand-in for Unity GMA-SCAR's ScarInterstitialAdListener (renamed): its load callback hands the loaded
// ad to the loader and tells the handler.
package com.chartboost.heliumsdk.impl;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

public class ScarLoadListener {
    public final ScarInterstitialAdHandler handler;
    public final ScarInterstitialLoader loader;
    public final InterstitialAdLoadCallback loadCallback = new InterstitialAdLoadCallback() {
        @Override
        public void onAdLoaded(InterstitialAd ad) {
            loader.ad = ad;
            handler.onAdLoaded();
        }

        @Override
        public void onAdFailedToLoad(LoadAdError error) {
            handler.onAdFailedToLoad(error.getCode(), error.getMessage());
        }
    };

    public ScarLoadListener(ScarInterstitialAdHandler handler, ScarInterstitialLoader loader) {
        this.handler = handler;
        this.loader = loader;
    }
}
