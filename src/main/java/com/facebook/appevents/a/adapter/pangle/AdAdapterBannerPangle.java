/*
 * Shows Pangle 320x50 banners through the AdAdapterBanner base, with two banner slots: one on
 * screen and one preloaded. preloadCacheAd first checks that the Pangle SDK has initialised, then
 * requests a banner. The load callback puts the banner into the cache slot and binds the click and
 * dismiss listener to it. swap exchanges the two slots, and showCurrentAd then attaches the
 * current banner's view and makes the layout visible. Calls must come in the order load, swap,
 * show: showing before any swap finds no current banner and only logs. onDestroy releases both
 * slots.
 */
package com.facebook.appevents.a.adapter.pangle;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdLoadListener;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerRequest;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerSize;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.chartboost.heliumsdk.impl.AppUtils;
import com.facebook.appevents.a.adapter.AdAdapterBanner;

public class AdAdapterBannerPangle extends AdAdapterBanner {

    /**
     * The banner whose view addView attaches. It stays null until a swap follows a successful
     * load.
     */
    private PAGBannerAd bannerAd = null;
    /**
     * Filled by onAdLoaded. After a swap it holds the banner that was previously shown.
     */
    private PAGBannerAd bannerAdCache = null;
    /**
     * Built once in initialPangleBanner and reused for every load request.
     */
    PAGBannerRequest bannerRequest = null;

    /**
     * Bound to each loaded banner, so the listener travels with it through swaps. onAdShowed only
     * logs, because showCurrentAd already reports showing when the view is attached.
     */
    private void bindAdListener(PAGBannerAd ad) {
        ad.setAdInteractionListener(new PAGBannerAdInteractionListener() {
            @Override
            public void onAdShowed() {
                log("Showing.");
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
        AppUtils.log("Pangle Banner : " + adId + " : " + msg);
    }

    /**
     * Clearing the target layout first leaves exactly one banner view in it.
     * isBannerWithBackgroundImage chooses which layout is used. bannerAd must be non-null here,
     * which showCurrentAd checks before calling.
     */
    public void addView() {

        if (!isBannerWithBackgroundImage()) {
            adViewLayout.removeAllViews();
            adViewLayout.addView(bannerAd.getBannerView());
        } else {
            adViewBgLayout.removeAllViews();
            adViewBgLayout.addView(bannerAd.getBannerView());
        }
    }

    @Override
    public void init(Activity activity, String adapterKey, String adId, int adType) {
        super.init(activity, adapterKey, adId, adType);
        initialPangleBanner();
    }

    public void initialPangleBanner() {
        bannerRequest = new PAGBannerRequest(PAGBannerSize.BANNER_W_320_H_50);
        // The layout stays hidden until showCurrentAd sets it to VISIBLE.
        adLayout.setVisibility(View.GONE);
        log("Init.");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both slots can hold a live banner after a swap, so each is destroyed separately.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        if (bannerAdCache != null) {
            bannerAdCache.destroy();
        }
    }

    public void preloadBannerAd() {

        PAGBannerAd.loadAd(adId, bannerRequest,
                new PAGBannerAdLoadListener() {
                    @Override
                    public void onError(int code, String message) {
                        onSdkAdLoadError(false, "errorCode: " + code + " errorMsg:" + message);
                        log("preload(queryPrice) failed. errorCode: " + code + " errorMsg:" + message);

                    }

                    @Override
                    public void onAdLoaded(PAGBannerAd pagBannerAd) {
                        if(pagBannerAd == null)
                        {
                            onSdkAdLoadError(false, "banner null when loaded");
                            log("Loaded banner is null.");
                            return;
                        }
                        // Loading replaces the cache slot only; the banner on screen stays until
                        // swap().
                        // The ad it replaces is destroyed unless its view is still on screen (a
                        // swap with nothing cached leaves the shown ad there).
                        if (bannerAdCache != null && bannerAdCache.getBannerView().getParent() == null) {
                            bannerAdCache.destroy();
                        }
                        bannerAdCache = pagBannerAd;
                        bindAdListener(bannerAdCache);
                        onSdkAdLoaded();
                    }
                });
    }

    @Override
    public void preloadCacheAd() {
        // When the SDK is not ready, a load error is reported and no load request is made.
        if (!PAGSdk.isInitSuccess()) {
            log("Pangle SDK isn't init success.");
            onSdkAdLoadError(false, "Pangle SDK isn't initiated");
            return;
        }
        log("Start preload.");
        onSdkAdStartLoading();
        preloadBannerAd();
    }

    @Override
    public void showCurrentAd() {
        if(bannerAd == null)
        {
            log("banner is null.");
            return;
        }
        // The view is attached before the layout becomes visible, so the old banner's view is
        // never shown in the newly visible layout.
        addView();
        adLayout.setVisibility(View.VISIBLE);
        log("Show.");
        onSdkAdShowing();
    }

    @Override
    public void swap() {
        log("Swap.");
        // the preloaded banner becomes the current one and vice versa
        PAGBannerAd temp = bannerAd;
        bannerAd = bannerAdCache;
        bannerAdCache = temp;
    }
}
