package com.facebook.appevents.a.adapter.verve;

import android.app.Activity;

import com.facebook.appevents.a.adapter.AdAdapter;

import net.pubnative.lite.sdk.HyBid;
import net.pubnative.lite.sdk.interstitial.HyBidInterstitialAd;

public class AdAdapterInterstitialVerve extends AdAdapter {

    private HyBidInterstitialAd interstitialAd = null;

    private void preloadInterstitialAd() {
        // Each preload replaces interstitialAd with a new instance; the previous one is destroyed
        // first.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        interstitialAd = new HyBidInterstitialAd(activity, adapterKey, new HyBidInterstitialAd.Listener() {
                    @Override
                    public void onInterstitialLoaded() {
                        onSdkAdLoaded();
                    }

                    @Override
                    public void onInterstitialLoadFailed(Throwable error) {
                        onSdkAdLoadError(false, error.getMessage());
                        error.getMessage();
                    }

                    @Override
                    public void onInterstitialImpression() {
                        // The game is paused when the interstitial first reports an impression.
                        onSdkAdShowing();
                        onPauseGameByAd();
                    }

                    @Override
                    public void onInterstitialDismissed() {
                        onSdkAdClosed();
                    }

                    @Override
                    public void onInterstitialClick() {
                        onSdkAdClicked();
                        onPauseGameByAd();
                    }
                });
        interstitialAd.load();
    }

    @Override
    public void init(Activity activity, String adapterKey, String adId, int adType) {
        super.init(activity, adapterKey, adId, adType);
    }

    @Override
    public void onDestroy() {

        // The SDK ad is destroyed before the base class tears down the shared state.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void preload() {

        // Without an initialized SDK the load fails at once and no ad object is created.
        if (!HyBid.isInitialized()) {
            onSdkAdLoadError(false, "sdk isn't init");
            return;
        }

        onSdkAdStartLoading();
        preloadInterstitialAd();

    }

    @Override
    public void show() {

        // With no ad ever created, a close is reported so the caller does not wait for one.
        if (interstitialAd == null) {
            onSdkAdClosed();
            return;
        }

        // When the ad is not ready the call does nothing and no callback is raised.
        if (interstitialAd.isReady()) {
            interstitialAd.show();
        }
    }
}
