/*
 * Loads one AdMob interstitial for each preload call and shows it on request. A successful load
 * stores the ad in interstitialAd and attaches a full-screen callback and a paid-event listener.
 * The field is set back to null when a load fails, when the ad is dismissed, or when it fails to
 * show, so each display needs a fresh preload. show reports the ad as closed right away if nothing
 * is loaded. Paid events become a revenue Bundle for Analytics.logAdRevenue.
 */
package com.facebook.appevents.a.adapter.admob;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.chartboost.heliumsdk.impl.Analytics;
import com.chartboost.heliumsdk.impl.AppUtils;
import com.facebook.appevents.a.adapter.AdAdapter;
import com.facebook.appevents.a.adapter.admob.bidding.GBidRequestIdentifierGenerator;
import com.facebook.appevents.a.cfg.AdShowType;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * 广告类型：插页
 */
public class AdAdapterInterstitialAdmob extends AdAdapter implements OnPaidEventListener {
    /**
     * Holds a loaded ad from onAdLoaded until dismissal or a failed show; null otherwise.
     */
    private InterstitialAd interstitialAd = null;

    private void setInterstitialAdListener() {
        // Called from onAdLoaded right after the field is set, so the null check passes there.
        if (interstitialAd != null) {
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdClicked() {
                    onSdkAdClicked();
                    // A click pauses the game, just as the ad appearing does in
                    // onAdShowedFullScreenContent.
                    onPauseGameByAd();
                    AppUtils.log("AdMob Interstitial : " + adId + " : Clicked.");
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    AppUtils.log("AdMob Interstitial : " + adId + " : Dismissed.");
                    // Clearing the field means a later show without a new preload takes the closed
                    // branch.
                    interstitialAd = null;
                    onSdkAdClosed();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    // Called when ad fails to show.
                    interstitialAd = null;
                    // A failed show reports closed like a dismissal, so the caller's flow goes on
                    // either way.
                    super.onAdFailedToShowFullScreenContent(adError);
                    AppUtils.log("AdMob Interstitial : " + adId + " : Failed To Show, Close Ad.");
                    onSdkAdClosed();
                }

                @Override
                public void onAdImpression() {
                    // Called when an impression is recorded for an ad.
                    AppUtils.log("AdMob Interstitial : " + adId + " : Ad recorded an impression.");
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Called when ad is shown.
                    AppUtils.log("AdMob Interstitial : " + adId + " : Show.");
                    // The game pauses only once content is on screen; show reported onSdkAdShowing
                    // earlier.
                    onPauseGameByAd();
                }
            });
        }
    }

    @Override
    public void onPaidEvent(@NonNull AdValue adValue) {
        Bundle params = new Bundle();
        params.putLong("valueMicros", adValue.getValueMicros());
        params.putString("currencyCode", adValue.getCurrencyCode());
        params.putInt("precision", adValue.getPrecisionType());
        // Ad unit and response info come from interstitialAd, so the field must still hold the
        // loaded ad when the SDK delivers the paid event.
        params.putString("adUnitId", interstitialAd.getAdUnitId());

        ResponseInfo responseInfo = interstitialAd.getResponseInfo();
        AdapterResponseInfo loadedAdapterResponseInfo = responseInfo.getLoadedAdapterResponseInfo();
        params.putString("adSourceName", loadedAdapterResponseInfo.getAdSourceName());
        params.putString("adSourceId", loadedAdapterResponseInfo.getAdSourceId());
        params.putString("adSourceInstanceName", loadedAdapterResponseInfo.getAdSourceInstanceName());
        params.putString("adSourceInstanceId", loadedAdapterResponseInfo.getAdSourceInstanceId());

        //聚合
        Bundle responseExtras = interstitialAd.getResponseInfo().getResponseExtras();
        // A missing extras key gives null, which is stored as is.
        params.putString("mediationGroupName", responseExtras.getString("mediation_group_name"));
        params.putString("mediationABTestName", responseExtras.getString("mediation_ab_test_name"));
        params.putString("mediationABTestVariant", responseExtras.getString("mediation_ab_test_variant"));

        //自定义
        params.putString("fb_encrypted_cpm", String.format("%s_%s_%s", loadedAdapterResponseInfo.getAdSourceName(), interstitialAd.getAdUnitId(), adValue.getCurrencyCode()));
        //记录预估价值
        params.toString();
        // fb_encrypted_cpm joins source name, ad unit id and currency with underscores before the
        // bundle is logged.
        Analytics.logAdRevenue(params);
    }

    @Override
    public void preload() {
        AdRequest adRequest;

        // An empty identifier gives a plain request. Otherwise the identifier, the hybrid flag and
        // the request agent are attached, as in the other adapters.
        String requestId = GBidRequestIdentifierGenerator.getPoolIdentifier(AdShowType.INTERSTITIAL);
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


        // Load an ad.
        InterstitialAd.load(activity, adId, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // The message is built from the error code in brackets followed by the SDK
                        // message; for example, code 2 with message "x" gives "【2】x". Only the
                        // no-fill code sets the first argument to true.
                        AppUtils.log("AdMob Interstitial : " + adId + " : Failed to load. errorMsg : " + loadAdError.getMessage());
                        interstitialAd = null;
                        onSdkAdLoadError(loadAdError.getCode() == AdRequest.ERROR_CODE_NO_FILL, "【" + loadAdError.getCode() + "】" + loadAdError.getMessage());
                    }

                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        // The field must be assigned first, because setInterstitialAdListener does
                        // nothing while it is null.
                        interstitialAd = ad;
                        AppUtils.log("AdMob Interstitial : " + adId + " : Loaded.");
                        setInterstitialAdListener();
                        interstitialAd.setOnPaidEventListener(AdAdapterInterstitialAdmob.this);
                        onSdkAdLoaded();
                    }
                });
        // The start hook runs after InterstitialAd.load returns; success or failure comes back
        // through the load callback.
        onSdkAdStartLoading();
    }

    @Override
    public void show() {
        // The base-class show runs first; then the adapter either shows the ad or reports closed
        // at once.
        super.show();
        if (interstitialAd != null) {
            // 显示插页
            onSdkAdShowing();
            interstitialAd.show(activity);
        } else {
            // With nothing loaded, closed is reported straight away so the caller does not wait
            // for a callback that never comes.
            onSdkAdClosed();
            AppUtils.log("AdMob Interstitial : " + adId + " : Closed");
        }
    }


}
