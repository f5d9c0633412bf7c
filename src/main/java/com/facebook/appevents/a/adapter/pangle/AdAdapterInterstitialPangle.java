/*
 * Loads and shows a Pangle full-screen interstitial through the AdAdapter base, holding at most
 * one loaded ad. preload checks that the SDK has initialised and reports that loading has started.
 * preloadInterstitialAd then drops the held ad and requests a new one. onAdLoaded stores the
 * result and binds a listener that reports show, click and dismissal to the base. show either
 * presents the stored ad or, when none is loaded, reports a close at once.
 */
package com.facebook.appevents.a.adapter.pangle;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadListener;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest;
import com.chartboost.heliumsdk.impl.AppUtils;
import com.facebook.appevents.a.adapter.AdAdapter;

public class AdAdapterInterstitialPangle extends AdAdapter {

    /**
     * Null while a load is pending, after a failed load, or after a null result.
     */
    private PAGInterstitialAd interstitialAd = null;

    private void bindAdListener(PAGInterstitialAd adPlacement) {
        adPlacement.setAdInteractionListener(new PAGInterstitialAdInteractionListener() {
            @Override
            public void onAdShowed() {
                // Reporting show and pause here ties them to the SDK's own show event, not to the
                // show() call.
                onSdkAdShowing();
                onPauseGameByAd();
                log("Show");
            }

            @Override
            public void onAdClicked() {
                onSdkAdClicked();
                onPauseGameByAd();
                log("Clicked.");
            }

            @Override
            public void onAdDismissed() {
                onSdkAdClosed();
                log("Closed.");
            }
        });

    }

    private void log(String msg) {
        AppUtils.log("Pangle Interstitial : " + adId + " : " + msg);
    }

    @Override
    public void init(Activity activity, String adapterKey, String adId, int adType) {
        super.init(activity, adapterKey, adId, adType);
    }

    @Override
    public void preload() {
        super.preload();
        // Unlike the banner adapter, this path only logs and reports no load error.
        if (!PAGSdk.isInitSuccess()) {
            AppUtils.log("Pangle SDK isn't initiated:" + adId);
            return;
        }
        onSdkAdStartLoading();
        preloadInterstitialAd();

    }

    public void preloadInterstitialAd() {
        // Clearing the old ad first means show() reports a close instead of presenting a stale ad
        // while the new load is pending or after it fails.
        interstitialAd = null;

        PAGInterstitialRequest request = new PAGInterstitialRequest();

        PAGInterstitialAd.loadAd(adId, request,
                new PAGInterstitialAdLoadListener() {
                    @Override
                    public void onError(int code, String message) {
                        onSdkAdLoadError(false, message);
                        log("preload(queryPrice) failed. errorCode: " + code + " errorMsg:" + message);
                    }

                    @Override
                    public void onAdLoaded(PAGInterstitialAd pagInterstitialAd) {
                        if(pagInterstitialAd == null) {
                            onSdkAdLoadError(false, "interstitial null when loaded");
                            log("Error. Interstitial is null");
                            return;
                        }
                        interstitialAd = pagInterstitialAd;
                        onSdkAdLoaded();
                        bindAdListener(interstitialAd);
                        log("Loaded.");
                    }
                });

    }

    @Override
    public void show() {
        if (interstitialAd == null) {
            // The caller still receives the close event it would get after a shown ad.
            onSdkAdClosed();
            return;
        }
        interstitialAd.show(activity);
    }
}
