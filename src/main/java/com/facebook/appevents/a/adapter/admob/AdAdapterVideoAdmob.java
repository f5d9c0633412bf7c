/*
 * Loads and shows one AdMob rewarded ad for each preload call. A successful load stores it in
 * rewardedVideoAd and attaches full-screen and paid-event listeners. show passes a reward listener
 * that only records the reward in isAdRewardGot. On dismissal that flag decides whether
 * onSdkVideoAdRewardGot or onSdkAdClosed is reported. A failed show, or a show with nothing
 * loaded, reports closed, and paid events are logged as revenue bundles.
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
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * 广告类型：视频
 */
public class AdAdapterVideoAdmob extends AdAdapter implements OnPaidEventListener {
    /**
     * Null until a load succeeds; load failure, dismissal and failed show all set it back to null.
     */
    RewardedAd rewardedVideoAd;

    /**
     * Set by the reward callback and read on dismissal to pick between reward and close; preload
     * resets it, so a reward never carries over to a later ad.
     */
    private boolean isAdRewardGot = false;

    private void setRewardAdListener() {
        // Called only from onAdLoaded after the field is set, so it is non-null here.
        rewardedVideoAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdClicked() {
                // Called when a click is recorded for an ad.
                onSdkAdClicked();
                // A click pauses the game, as the ad appearing does.
                onPauseGameByAd();
                AppUtils.log("AdMob Video : " + adId + " : Clicked.");
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                AppUtils.log("AdMob Video : " + adId + " : Dismissed.");
                // Exactly one outcome hook is reported per dismissal: the reward hook if the
                // reward callback fired, otherwise closed.
                rewardedVideoAd = null;
                if (isAdRewardGot) {
                    onSdkVideoAdRewardGot();
                } else {
                    onSdkAdClosed();
                }
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                // Called when ad fails to show.
                rewardedVideoAd = null;
                // A failed show always reports closed, whether or not the reward flag is set.
                AppUtils.log("AdMob Video : " + adId + " : Failed To Show, Close Ad.");
                onSdkAdClosed();
            }

            @Override
            public void onAdImpression() {
                // Called when an impression is recorded for an ad.
                AppUtils.log("AdMob Video : " + adId + " : Ad recorded an impression.");
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // Called when ad is shown.
                AppUtils.log("AdMob Video : " + adId + " : Show.");
                // The game pauses once the ad is on screen; show reported onSdkAdShowing before
                // calling the SDK.
                onPauseGameByAd();
            }
        });
    }

    @Override
    public void onPaidEvent(@NonNull AdValue adValue) {
        Bundle params = new Bundle();
        params.putLong("valueMicros", adValue.getValueMicros());
        params.putString("currencyCode", adValue.getCurrencyCode());
        params.putInt("precision", adValue.getPrecisionType());
        // Ad unit and response info come from rewardedVideoAd, so the field must still hold the
        // loaded ad when the SDK delivers the paid event.
        params.putString("adUnitId", rewardedVideoAd.getAdUnitId());

        ResponseInfo responseInfo = rewardedVideoAd.getResponseInfo();
        AdapterResponseInfo loadedAdapterResponseInfo = responseInfo.getLoadedAdapterResponseInfo();
        params.putString("adSourceName", loadedAdapterResponseInfo.getAdSourceName());
        params.putString("adSourceId", loadedAdapterResponseInfo.getAdSourceId());
        params.putString("adSourceInstanceName", loadedAdapterResponseInfo.getAdSourceInstanceName());
        params.putString("adSourceInstanceId", loadedAdapterResponseInfo.getAdSourceInstanceId());

        //聚合数据
        Bundle responseExtras = rewardedVideoAd.getResponseInfo().getResponseExtras();
        // A missing extras key gives null, which is stored as is.
        params.putString("mediationGroupName", responseExtras.getString("mediation_group_name"));
        params.putString("mediationABTestName", responseExtras.getString("mediation_ab_test_name"));
        params.putString("mediationABTestVariant", responseExtras.getString("mediation_ab_test_variant"));

        //自定义数据
        params.putString("fb_encrypted_cpm", String.format("%s_%s_%s", loadedAdapterResponseInfo.getAdSourceName(), rewardedVideoAd.getAdUnitId(), adValue.getCurrencyCode()));

        //记录预估价值
        params.toString();
        // fb_encrypted_cpm joins source name, ad unit id and currency with underscores; the bundle
        // is then logged.
        Analytics.logAdRevenue(params);
    }

    @Override
    public void preload() {
        // The flag is reset before any new request, so each ad starts with no reward recorded.
        isAdRewardGot = false;
        String requestId = GBidRequestIdentifierGenerator.getPoolIdentifier(AdShowType.VIDEO);
        AdRequest adRequest;

        // An empty identifier gives a plain request. Otherwise the identifier, the hybrid flag and
        // the request agent are attached.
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

        RewardedAd.load(activity, adId, adRequest, new RewardedAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                AppUtils.log("AdMob Video : " + adId + " : Failed to load. errorMsg : " + loadAdError.getMessage());
                rewardedVideoAd = null;
                // The first argument is true only for the no-fill code; the message has the form
                // "【code】message".
                onSdkAdLoadError(loadAdError.getCode() == AdRequest.ERROR_CODE_NO_FILL, "【" + loadAdError.getCode() + "】" + loadAdError.getMessage());
            }

            @Override
            public void onAdLoaded(@NonNull RewardedAd ad) {
                AppUtils.log("AdMob Video : " + adId + " : Loaded.");
                // The field must be assigned before setRewardAdListener, which uses it without a
                // null check.
                rewardedVideoAd = ad;
                setRewardAdListener();
                rewardedVideoAd.setOnPaidEventListener(AdAdapterVideoAdmob.this);
                onSdkAdLoaded();
            }
        });
        // The start hook runs after RewardedAd.load returns; the result comes back through the
        // load callback.
        onSdkAdStartLoading();
    }

    @Override
    public void show() {
        super.show();
        if (rewardedVideoAd != null) {
            // Showing is reported before the SDK call. The reward listener below only sets the
            // flag, and the result is reported at dismissal.
            onSdkAdShowing();
            // 展示广告
            rewardedVideoAd.show(activity, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                    // Handle the reward.
                    AppUtils.log("AdMob Video : " + adId + " : Earned the reward.");
                    // Read in onAdDismissedFullScreenContent to choose the reward hook over
                    // closed.
                    isAdRewardGot = true;
                }
            });
        } else {
            // With nothing loaded, closed is reported at once, with no reward.
            onSdkAdClosed();
            AppUtils.log("AdMob Video : " + adId + " : Closed.");
        }
    }
}
