/*
 * Runs an AdMob banner with two AdView instances: one on screen (adView) and one spare
 * (adViewCache) that loads the next ad. init builds both views from the same configuration and
 * hides the banner. preloadCacheAd loads an ad into the spare view, swap exchanges the two
 * references, and showCurrentAd puts the current adView into the layout. Listener callbacks from
 * either view go to the base-class hooks. Paid events become a revenue Bundle for
 * Analytics.logAdRevenue, and onDestroy detaches and destroys both views.
 */
package com.facebook.appevents.a.adapter.admob;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;

import com.chartboost.heliumsdk.impl.Analytics;
import com.chartboost.heliumsdk.impl.AppUtils;
import com.facebook.appevents.a.adapter.AdAdapterBanner;
import com.facebook.appevents.a.adapter.admob.bidding.GBidRequestIdentifierGenerator;
import com.facebook.appevents.a.cfg.AdBannerCfg;
import com.facebook.appevents.a.cfg.AdShowType;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

/**
 * 广告类型：Banner
 */
public class AdAdapterBannerAdmob extends AdAdapterBanner implements OnPaidEventListener {
    /**
     * Target of preloadCacheAd; once it holds a loaded ad, swap turns it into adView.
     */
    private AdView adViewCache;
    /**
     * The view that addView attaches and that onPause, onResume and onPaidEvent use.
     */
    private AdView adView;

    private static void log(String ad_type, String msg) {
        AppUtils.log("AdAdapterBannerAdmob " + ad_type + " " + msg);
    }

    /**
     * Called twice from init, so both views share ad unit, size, scale and listener. Load results
     * from either view reach the same onSdkAdLoaded and onSdkAdLoadError hooks.
     */
    private AdView createAdView() {
        AdView adView = new AdView(activity);
        adView.setAdUnitId(adId);
        adView.setAdSize(AdBannerCfg.getAdmobBannerAdSize());
        // The same factor on both axes keeps the configured banner size's aspect ratio.
        adView.setScaleX(AdBannerCfg.getBannerScale());
        adView.setScaleY(AdBannerCfg.getBannerScale());
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                // Code to be executed when the user clicks on an ad.
                AppUtils.log("AdMob Banner : " + adId + " : Clicked. Left Application");
                super.onAdClicked();
                onSdkAdClicked();
                // A click reports the click and also pauses the game, because the ad has taken the
                // user out of the app.
                onPauseGameByAd();
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
                AppUtils.log("AdMob Banner : " + adId + " : Closed");
                super.onAdClosed();
                onSdkAdClosed();
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                // Code to be executed when an ad request fails.
                AppUtils.log("AdMob Banner : " + adId + " : Failed to load. errorMsg : " + adError.getMessage());
                super.onAdFailedToLoad(adError);
                // The first argument is true only for the no-fill code; any other failure is
                // reported with false and a message such as "error 2".
                onSdkAdLoadError(adError.getCode() == AdRequest.ERROR_CODE_NO_FILL, "error " + adError.getCode());
            }

            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                AppUtils.log("AdMob Banner : " + adId + " : Loaded");
                super.onAdLoaded();
                onSdkAdLoaded();
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
                AppUtils.log("AdMob Banner : " + adId + " : Opened");
                super.onAdOpened();
            }
        });
        // The adapter receives paid events from both views, since each view gets this same
        // listener.
        adView.setOnPaidEventListener(this);
        return adView;
    }


    @Override
    public void preloadCacheAd() {

        AdRequest adRequest;

        // An empty identifier gives a plain request. Otherwise the identifier and the hybrid flag
        // go in AdMob adapter extras, and the request agent is set.
        String requestId = GBidRequestIdentifierGenerator.getPoolIdentifier(AdShowType.BANNER);
        if (requestId.isEmpty()) {
            adRequest = new AdRequest.Builder().build();
        } else {
            Bundle extras = new Bundle();
            extras.putString("placement_req_id", requestId);
            extras.putBoolean("is_hybrid_setup", true);
            adRequest = new AdRequest.
                    Builder().
                    setRequestAgent("gbid_for_inhouse").
                    addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        }

        onSdkAdStartLoading();
        // Only the spare view loads; the view on screen keeps its current ad until swap and
        // showCurrentAd run.
        adViewCache.loadAd(adRequest);
        AppUtils.log("AdMob Banner : " + adId + " : start preload");
    }

    public void addView() {
        AppUtils.log("AdMob Banner : " + adId + " : Add View");
        // removeView makes the same container choice, so the view is removed from the container it
        // was added to.
        if (!isBannerWithBackgroundImage()) {
            adViewLayout.addView(adView);
        } else {
            adViewBgLayout.addView(adView);
        }
    }

    @Override
    public void init(Activity activity, String adapterKey, String adId, int adType) {
        super.init(activity, adapterKey, adId, adType);
        AppUtils.log("AdMob Banner : " + adId + " : init");
        // Both views are created up front so that preloadCacheAd and swap always have a non-null
        // view to work on.
        adView = createAdView();
        adViewCache = createAdView();
        // The banner stays hidden until showCurrentAd makes adLayout visible.
        hideBanner();
    }

    @Override
    public void onDestroy() {
        // Detach and destroy both ad views
        if (adView != null) {
            // Each view is removed from its parent before it is destroyed so no layout keeps a
            // destroyed view; the cast assumes the parent is a ViewGroup.
            ViewParent parent = adView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(adView);
            }
            adView.destroy();
        }
        if (adViewCache != null) {
            ViewParent parent = adViewCache.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(adViewCache);
            }
            adViewCache.destroy();
        }

        // The base class is torn down last, after both views are released.
        super.onDestroy();
    }

    @Override
    public void onPaidEvent(@NonNull AdValue adValue) {
        // valueMicros is in millionths of the currency unit; for example, 2500 means 0.0025 of
        // currencyCode.
        Bundle params = new Bundle();
        params.putLong("valueMicros", adValue.getValueMicros());
        params.putString("currencyCode", adValue.getCurrencyCode());
        params.putInt("precision", adValue.getPrecisionType());
        params.putString("adUnitId", adView.getAdUnitId());

        // Source and mediation details are read from adView's response info.
        ResponseInfo responseInfo = adView.getResponseInfo();
        AdapterResponseInfo loadedAdapterResponseInfo = responseInfo.getLoadedAdapterResponseInfo();
        params.putString("adSourceName", loadedAdapterResponseInfo.getAdSourceName());
        params.putString("adSourceId", loadedAdapterResponseInfo.getAdSourceId());
        params.putString("adSourceInstanceName", loadedAdapterResponseInfo.getAdSourceInstanceName());
        params.putString("adSourceInstanceId", loadedAdapterResponseInfo.getAdSourceInstanceId());

        //聚合参数
        Bundle responseExtras = adView.getResponseInfo().getResponseExtras();
        // Bundle.getString returns null for a missing key, so absent mediation fields are stored
        // as null.
        params.putString("mediationGroupName", responseExtras.getString("mediation_group_name"));
        params.putString("mediationABTestName", responseExtras.getString("mediation_ab_test_name"));
        params.putString("mediationABTestVariant", responseExtras.getString("mediation_ab_test_variant"));

        //自定义参数
        params.putString("fb_encrypted_cpm", String.format("%s_%s_%s", loadedAdapterResponseInfo.getAdSourceName(), adView.getAdUnitId(), adValue.getCurrencyCode()));
        //记录预估价值
        params.toString();
        // The bundle also carries fb_encrypted_cpm, which joins source name, ad unit id and
        // currency with underscores, for example "SourceA_unitX_USD".
        Analytics.logAdRevenue(params);
    }

    @Override
    public void onPause() {
        // Only the view on screen is paused; it is paused before the base class, and onResume
        // restores the two in reverse order.
        if (adView != null) adView.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) adView.resume();
    }

    public void removeView() {
        if (!isBannerWithBackgroundImage()) {
            // removeAllViews clears every child of the chosen container, not just adView.
            adViewLayout.removeAllViews();
        } else {
            adViewBgLayout.removeAllViews();
        }
    }

    @Override
    public void showCurrentAd() {
        // Removing first matters, because adding a view that already has a parent throws
        // IllegalStateException on Android.
        removeView();
        addView();
        adLayout.setVisibility(View.VISIBLE);
        AppUtils.log("AdMob Banner : " + adId + " : Show");
        // The showing hook fires after the view is attached and the layout is visible.
        onSdkAdShowing();
    }

    @Override
    public void swap() {
        // Only the references are exchanged; nothing is reattached or loaded. showCurrentAd must
        // run to display the new adView, and the old view becomes the next preload target.
        AdView temp = adView;
        adView = adViewCache;
        adViewCache = temp;
        AppUtils.log("AdMob Banner : " + adId + " : Swap Ad.");
    }
}
