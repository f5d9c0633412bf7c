/*
 * Drives one IronSource demand-only interstitial for the ad id held by the base adapter. preload
 * marks loading and asks IronSource to fetch. The SDK's callbacks then arrive here and are turned
 * into the base class's lifecycle reports: loaded, load error, showing, clicked and closed. show
 * hands off to IronSource only once the ad is ready.
 */
package com.facebook.appevents.a.adapter.iron_source;

import com.chartboost.heliumsdk.impl.AppUtils;
import com.facebook.appevents.a.adapter.AdAdapter;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyInterstitialListener;
import com.ironsource.mediationsdk.logger.IronSourceError;

public class AdAdapterInterstitialIronSource extends AdAdapter implements ISDemandOnlyInterstitialListener {



    @Override
    public void preload() {
        onSdkAdStartLoading();
        AppUtils.log( "IronSource Interstitial : " + adId + " : Preloading.");
        IronSource.loadISDemandOnlyInterstitial(activity, adId);
    }

    @Override
    public void show() {
        if (!IronSource.isISDemandOnlyInterstitialReady(adId)) {
            AppUtils.log( "IronSource Interstitial : " + adId + " : Show Error: 未加载成功.");
            // A show with no ready ad is reported as a close, so callers waiting on the ad are
            // released, and nothing is shown.
            onSdkAdClosed();
            return;
        }

        IronSource.showISDemandOnlyInterstitial(adId);
    }

    @Override
    public void onInterstitialAdClicked(String inst) {
        AppUtils.log( "IronSource Interstitial : " + adId + " : Clicked.");
        onSdkAdClicked();
        onPauseGameByAd();
    }

    @Override
    public void onInterstitialAdClosed(String inst) {
        AppUtils.log("IronSource Interstitial : " + adId + " : Closed.");
        onSdkAdClosed();
    }

    @Override
    public void onInterstitialAdLoadFailed(String inst, IronSourceError error) {
        AppUtils.log( "IronSource Interstitial : " + adId + " : Load Error: " + error.getErrorCode() + " | " + error.getErrorMessage());
        // The first argument is true only when the IronSource error code equals 1158, so code 1158
        // gives true and code 509 gives false. The message is passed on unchanged.
        onSdkAdLoadError(error.getErrorCode() == 1158, error.getErrorMessage());
    }

    @Override
    public void onInterstitialAdOpened(String inst) {
        onPauseGameByAd();
        onSdkAdShowing();
        AppUtils.log( "IronSource Interstitial : " + adId + " : Showing.");
    }

    @Override
    public void onInterstitialAdReady(String inst) {
        AppUtils.log( "IronSource Interstitial : " + adId + " : Loaded.");
        onSdkAdLoaded();
    }

    @Override
    public void onInterstitialAdShowFailed(String inst, IronSourceError error) {
        AppUtils.log("IronSource Interstitial : " + adId + " : Show Error: " + error.getErrorCode() + " | " + error.getErrorMessage());
        // A failed show is reported as a close, the same as show() does when no ad is ready, so
        // both paths end with the same report.
        onSdkAdClosed();
    }



}
