/*
 * Loads and shows one AdMob app open ad for the adapter's ad id, reports its load, show and close
 * states through the AdAdapter hooks, and logs paid revenue through Analytics. preload reuses a
 * stored ad loaded under four hours ago, or else starts a portrait load whose callback stores the
 * ad, its load time and this object as paid listener. show needs an available ad and no app open
 * ad already on screen; that flag is static, so every instance shares it. Dismissal or a failed
 * show clears the stored ad, so the next preload loads a fresh one.
 */
package com.facebook.appevents.a.adapter.admob;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.chartboost.heliumsdk.impl.Analytics;
import com.chartboost.heliumsdk.impl.ow0;
import com.chartboost.heliumsdk.impl.AppUtils;
import com.facebook.appevents.a.adapter.AdAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public class AdAdapterAppOpenAdmob extends AdAdapter implements OnPaidEventListener {

    private String AD_UNIT_ID = "";

    private AppOpenAd.AppOpenAdLoadCallback loadCallback;

    private AppOpenAd appOpenAd = null;

    private long loadTime = 0;


    /**
     * Set when the ad's content appears and cleared on dismissal.
     */
    private static boolean isShowingAd = false;

    public static ow0 myApplication;

    private AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    /** Utility method to check if ad was loaded less than n hours ago. */
    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        long dateDifference = System.currentTimeMillis() - loadTime;
        long numMilliSecondsPerHour = 3600000;
        // An ad loaded three hours ago gives 10800000 < 14400000 (four hours), so it is still
        // fresh.
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    /** Check if ad exists and can be shown. */
    public boolean isAdAvailable() {
        // The ad is null before the first load and after dismissal or a failed show.
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }

    @Override
    public void onPaidEvent(@NonNull AdValue adValue) {
        Bundle params = new Bundle();
        params.putLong("valueMicros", adValue.getValueMicros());
        params.putString("currencyCode", adValue.getCurrencyCode());
        params.putInt("precision", adValue.getPrecisionType());
        params.putString("adUnitId", appOpenAd.getAdUnitId());

// adSource params
        AdapterResponseInfo loadedAdapterResponseInfo = appOpenAd.getResponseInfo().getLoadedAdapterResponseInfo();
        params.putString("adSourceName", loadedAdapterResponseInfo.getAdSourceName());
        params.putString("adSourceId", loadedAdapterResponseInfo.getAdSourceId());
        params.putString("adSourceInstanceName", loadedAdapterResponseInfo.getAdSourceInstanceName());
        params.putString("adSourceInstanceId", loadedAdapterResponseInfo.getAdSourceInstanceId());

// Mediation Service params
        Bundle mediationExtras = appOpenAd.getResponseInfo().getResponseExtras();
        params.putString("mediationGroupName", mediationExtras.getString("mediation_group_name"));
        params.putString("mediationABTestName", mediationExtras.getString("mediation_ab_test_name"));
        params.putString("mediationABTestVariant", mediationExtras.getString("mediation_ab_test_variant"));

        // Joins the source name, unit id and currency with underscores, for example name_unit_USD.
        String encryptedCpm = String.format("%s_%s_%s", loadedAdapterResponseInfo.getAdSourceName(), appOpenAd.getAdUnitId(), adValue.getCurrencyCode());
        params.putString("fb_encrypted_cpm", encryptedCpm);
        params.toString();
        Analytics.logAdRevenue(params);
    }

    @Override
    public void preload() {
        // Copied on each preload; the load below uses this copy.
        AD_UNIT_ID = this.adId;
        if (isAdAvailable()) {
            // A fresh stored ad is reported as loaded at once, without a new request.
            this.onSdkAdLoaded();
            AppUtils.log("AdMob Interstitial Open : " +  this.adId + " : loaded." );

        } else {
            loadCallback =
                    new AppOpenAd.AppOpenAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // A null error is reported with false; otherwise true, with the
                            // response info or the error message.
                            if (loadAdError == null) {
                                onSdkAdLoadError(false, "load app open ads error");
                                AppUtils.log("AdMob Interstitial Open : " + adId + " : load error. Ad is null.");
                            } else {
                                AppUtils.log("AdMob Interstitial Open : " + adId + " : load error. error: " + loadAdError.toString());
                                // A request that reached no server, such as on a network error, has no response info.
                                onSdkAdLoadError(true, loadAdError.getResponseInfo() != null ? loadAdError.getResponseInfo().toString() : loadAdError.getMessage());
                            }
                        }

                        @Override
                        public void onAdLoaded(AppOpenAd ad) {
                            appOpenAd = ad;
                            // Epoch milliseconds, the same base as System.currentTimeMillis in the
                            // freshness check.
                            loadTime = (new Date()).getTime();
                            // Paid events for this ad reach onPaidEvent on this adapter.
                            appOpenAd.setOnPaidEventListener(AdAdapterAppOpenAdmob.this);
                            onSdkAdLoaded();
                            // Called when an app open ad has loaded.
                            AppUtils.log("AdMob Open : " + adId + " : loaded.");
                        }
                    };
            AdRequest request = getAdRequest();
            // Loads with the application context and a fixed portrait orientation.
            AppOpenAd.load(
                    activity.getApplicationContext(), AD_UNIT_ID, request,
                    AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
            this.onSdkAdStartLoading();
            AppUtils.log("AdMob Interstitial Open : " +  this.adId + " : Preloading");
        }
    }

    @Override
    public void show() {
        // When no ad is available or one is already showing, it reports closed straight away
        // instead of showing.
        if (isShowingAd || !isAdAvailable()) {
            this.onSdkAdClosed();
            AppUtils.log("AdMob Interstitial Open : " +  adId + " : Closed");
            return;
        }
        // Showing is reported before the SDK confirms; onAdShowedFullScreenContent later pauses
        // the game and sets the flag.
        this.onSdkAdShowing();
        FullScreenContentCallback fullScreenContentCallback =
                new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Clearing the ad makes isAdAvailable false, so the next preload requests
                        // a new ad.
                        appOpenAd = null;
                        isShowingAd = false;
                        onSdkAdClosed();
                        AppUtils.log("AdMob Interstitial Open : " +  adId + " : Closed");
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {

                        // A failed ad is dropped, so the next preload loads a fresh one.
                        appOpenAd = null;
                        onSdkAdClosed();
                        AppUtils.log("AdMob Interstitial Open : " +  adId + " : Show failed");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        onPauseGameByAd();
                        isShowingAd = true;
                        AppUtils.log("AdMob Interstitial Open : " +  adId + " : Showing");
                    }
                    };
                    // The callback is attached before show, so the show events reach it.
                    appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
                    appOpenAd.show(this.activity);
    }
}
