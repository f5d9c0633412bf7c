/*
 * Drives a Fyber banner through the base banner adapter's callbacks, keeping two ad spots:
 * bannerAd, the one displayed, and bannerAdCache, the one being loaded. preloadCacheAd checks that
 * the SDK is initialized, then creates a fresh spot with a view unit controller, requests an ad
 * and attaches a request listener. On success, the impression and click listener is bound to the
 * cached spot and the base is told the ad loaded. swap exchanges the two spots, so showCurrentAd,
 * which binds the displayed spot's controller into a layout, only has something to show after a
 * swap; onDestroy releases both spots.
 */
package com.facebook.appevents.a.adapter.fyber;

import android.app.Activity;
import android.view.View;

import com.facebook.appevents.a.adapter.AdAdapterBanner;
import com.fyber.inneractive.sdk.external.InneractiveAdManager;
import com.fyber.inneractive.sdk.external.InneractiveAdRequest;
import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveAdSpotManager;
import com.fyber.inneractive.sdk.external.InneractiveAdViewEventsListener;
import com.fyber.inneractive.sdk.external.InneractiveAdViewUnitController;
import com.fyber.inneractive.sdk.external.InneractiveErrorCode;
import com.fyber.inneractive.sdk.external.InneractiveUnitController;

import java.util.Objects;

public class AdAdapterBannerFyber extends AdAdapterBanner {

    /**
     * Spot attached to the layout; it is null until the first swap, and showCurrentAd returns
     * early while it is null.
     */
    private InneractiveAdSpot bannerAd = null;
    /**
     * Spot receiving the next ad request; after a swap it holds whatever was displayed before.
     */
    private InneractiveAdSpot bannerAdCache = null;

    /**
     * The cast to the view unit controller holds because preloadFyberBanner adds only that type;
     * impressions and clicks go to the base callbacks, and the other events are ignored.
     */
    private void bindAdListener(InneractiveAdSpot ad) {
        InneractiveAdViewUnitController controller = (InneractiveAdViewUnitController)ad.getSelectedUnitController();
        controller.setEventsListener(new InneractiveAdViewEventsListener() {
            @Override
            public void onAdImpression(InneractiveAdSpot inneractiveAdSpot) {
                onSdkAdShowing();
            }

            @Override
            public void onAdClicked(InneractiveAdSpot inneractiveAdSpot) {
                onSdkAdClicked();
                onPauseGameByAd();
            }

            @Override
            public void onAdWillOpenExternalApp(InneractiveAdSpot inneractiveAdSpot) {

            }

            @Override
            public void onAdWillCloseInternalBrowser(InneractiveAdSpot inneractiveAdSpot) {

            }

            @Override
            public void onAdEnteredErrorState(InneractiveAdSpot inneractiveAdSpot, InneractiveUnitController.AdDisplayError adDisplayError) {

            }

            @Override
            public void onAdExpanded(InneractiveAdSpot inneractiveAdSpot) {

            }

            @Override
            public void onAdResized(InneractiveAdSpot inneractiveAdSpot) {

            }

            @Override
            public void onAdCollapsed(InneractiveAdSpot inneractiveAdSpot) {

            }
        });
    }

    private void bindRequestListener() {

        // On success, events are bound on the bannerAdCache field rather than the adSpot argument,
        // so the field must still point at the spot that was requested.
        InneractiveAdSpot.RequestListener requestListener = new InneractiveAdSpot.RequestListener() {
            @Override
            public void onInneractiveSuccessfulAdRequest(InneractiveAdSpot adSpot) {
                if(adSpot==null){
                    onSdkAdLoadError(false, "Fyber banner null when loaded");
                }

                bindAdListener(bannerAdCache);
                onSdkAdLoaded();
            }

            @Override
            public void onInneractiveFailedAdRequest(InneractiveAdSpot adSpot, InneractiveErrorCode errorCode) {
                Objects.toString(errorCode);
                onSdkAdLoadError(false, "Fyber interstitial load fail error message : "+ errorCode);
            }
        };

        bannerAdCache.setRequestListener(requestListener);
    }

    private void initialFyberBanner() {
        // The banner container stays hidden until showCurrentAd makes it visible.
        adLayout.setVisibility(View.GONE);
    }


    private void preloadFyberBanner() {
        // Each preload replaces bannerAdCache with a new spot. The earlier one is destroyed only
        // while bannerAd is set: with bannerAd null, a swap may have left the shown spot there.
        if(bannerAd != null && bannerAdCache != null){
            bannerAdCache.destroy();
        }
        // A new spot is made for each preload; its controller must be a view unit controller
        // because bindAdListener and addView cast to that type.
        bannerAdCache = InneractiveAdSpotManager.get().createSpot();
        InneractiveAdViewUnitController unitController = new InneractiveAdViewUnitController();
        bannerAdCache.addUnitController(unitController);
        // The adapter key given to init is the identifier used in the ad request.
        InneractiveAdRequest request = new InneractiveAdRequest(this.adapterKey);
        bannerAdCache.requestAd(request);
        bindRequestListener();
    }

    /**
     * Clears whichever container is in use and binds the displayed spot's controller into it,
     * using adViewBgLayout for the background-image variant; bannerAd must be non-null, which
     * showCurrentAd checks before calling.
     */
    public void addView() {
        InneractiveAdViewUnitController controller = (InneractiveAdViewUnitController)bannerAd.getSelectedUnitController();
        if (!isBannerWithBackgroundImage()) {
            adViewLayout.removeAllViews();
            controller.bindView(adViewLayout);
        } else {
            adViewBgLayout.removeAllViews();
            controller.bindView(adViewBgLayout);
        }
    }

    @Override
    public void init(Activity activity, String adapterKey, String adId, int adType) {
        super.init(activity, adapterKey, adId, adType);
        initialFyberBanner();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each spot is checked separately, since after a swap either field may be null.
        if(bannerAd != null){
            bannerAd.destroy();
        }
        if(bannerAdCache != null){
            bannerAdCache.destroy();
        }
    }

    @Override
    public void preloadCacheAd() {
        // Without SDK initialization the load fails at once and no spot is created, so
        // bannerAdCache keeps its previous value.
        if(!InneractiveAdManager.wasInitialized()){
            onSdkAdLoadError(false,"sdk not initialized");
        }else{
            onSdkAdStartLoading();
            preloadFyberBanner();
        }
    }

    @Override
    public void showCurrentAd() {
        // No ad has been swapped in yet, so the layout stays hidden.
        if (bannerAd == null){
            return;
        }
        addView();
        adLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void swap() {
        // Worked example: the first preload gives bannerAd=null, cache=A; swap gives bannerAd=A,
        // cache=null; the next preload finds the cache null, destroys nothing and loads B; a
        // second swap gives bannerAd=B, cache=A, and the following preload destroys A.
        InneractiveAdSpot spot = bannerAd;
        bannerAd = bannerAdCache;
        bannerAdCache = spot;
    }
}
