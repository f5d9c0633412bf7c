/*
 * Loads and shows a Google Mobile Ads interstitial for one configured ad unit, building on
 * AdLoaderBase's inherited context, config and event callback. loadAd hands the listener's load
 * callback to InterstitialAd.load, and showAd shows the inherited ad only when it is non-null,
 * otherwise reporting an error built from the ad unit config.
 */
package com.chartboost.heliumsdk.impl;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

/**
 * ScarInterstitialLoader is a wrapper for {@link InterstitialAd}.
 */
public final class ScarInterstitialLoader extends AdLoaderBase<InterstitialAd> {

    public ScarInterstitialLoader(
            Context context,
            AdUnitConfig adUnitConfig,
            AdSettings adSettings,
            AdEventCallback adEventCallback,
            ScarInterstitialAdHandler scarAdHandler) {
        super(context, adSettings, adUnitConfig, adEventCallback);
        // The listener gets the handler and this loader, and loadAd later reads its loadCallback,
        // so it must exist before any load.
        loadListener = new ScarLoadListener(scarAdHandler, this);
    }

    @Override
    public final void showAd(Activity activity) {
        if (ad != null) {
            ad.show(activity);
        } else {
            AdError2 error = AdError2.from(adUnitConfig);
            adEventCallback.handleError(error);
        }
    }

    public final void loadAd(AdRequest adRequest, AdResponseInfo adResponseInfo) {
        String adUnitId = adUnitConfig.adUnitId;
        // The cast works because the constructor always stores a ScarLoadListener in the inherited
        // loadListener field.
        InterstitialAdLoadCallback loadCallback = ((ScarLoadListener) loadListener).loadCallback;
        InterstitialAd.load(
                context,
                adUnitId,
                adRequest,
                loadCallback
        );
    }
}
