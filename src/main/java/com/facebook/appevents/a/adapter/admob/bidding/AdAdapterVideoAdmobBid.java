/*
 * Loads and shows an AdMob rewarded ad won through an in-house bid, and reports whether the user
 * earned the reward. bidQueryPrice takes the next GoogleBidAd from this class's static bidQuery
 * and reports its price. preload loads a RewardedAd from that bid's ad string and attaches the
 * full-screen callback. show plays the ad with a reward listener that sets isAdRewardGot. On
 * dismissal that flag decides whether the base class hears of a reward or of a plain close.
 * isHangUp, set by destructCallback, mutes load callbacks until bidQueryPrice or preload clears
 * it, and notifyWin and notifyLoss ping the bid's URLs with prices filled in.
 */
package com.facebook.appevents.a.adapter.admob.bidding;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.chartboost.heliumsdk.impl.Http;
import com.chartboost.heliumsdk.impl.AppUtils;
import com.facebook.appevents.a.adapter.AdAdapter;
import com.facebook.appevents.a.adapter.admob.AdAdapterAdmob;
import com.facebook.appevents.a.adapter.admob.AdAdapterAdmob.GoogleBidAd;
import com.facebook.appevents.a.bidding.IAdBidding;
import com.facebook.appevents.a.cfg.AdType;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.HashMap;
import java.util.LinkedList;

public class AdAdapterVideoAdmobBid extends AdAdapter implements IAdBidding {

    /**
     * Set only by a successful load; a load failure, a dismissal or a failure to show sets it back
     * to null, and show branches on it.
     */
    private RewardedAd rewardedVideoAd;

    @Override
    public void preload() {
        isHangUp = false;
        // The reward flag is cleared per load, so a reward earned on an earlier ad cannot be
        // credited to the next one.
        isAdRewardGot = false;
        onSdkAdStartLoading();
        // Loading start is reported before this check, so a missing bid still yields a start
        // followed by an error.
        if (bid == null) {
            onSdkAdLoadError(false, "No Ready bid");
            return;
        }
        AdRequest request = new AdRequest.Builder()
                .setRequestAgent("gbid_for_inhouse")
                .addNetworkExtrasBundle(AdMobAdapter.class, AdAdapterAdmob.extras)
                .setAdString(bid.adString)
                .build();
        RewardedAd.load(activity.getApplicationContext(), adId, request,
                new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                        // A result arriving after destructCallback is ignored, so it neither
                        // stores an ad nor reports to the base class.
                        if (isHangUp)
                            return;

                        log(" Failed to load. errorMsg : " + adError.getMessage());
                        rewardedVideoAd = null;
                        onSdkAdLoadError(adError.getCode() == AdRequest.ERROR_CODE_NO_FILL, "【"+adError.getCode()+"】" + adError.getMessage());
                    }

                    @Override
                    public void onAdLoaded(@NonNull RewardedAd ad) {
                        if (isHangUp)
                            return;

                        log("Loaded.");
                        rewardedVideoAd = ad;
                        // The callback is attached before onSdkAdLoaded so it is in place if a
                        // show follows right away.
                        setRewardAdListener();
                        onSdkAdLoaded();
                    }
                });
    }

    @Override
    public void show() {
        super.show();
        if (rewardedVideoAd != null) {
            onSdkAdShowing();
            // The reward listener is given per show call, so a reward can only be recorded for an
            // ad shown through this method.
            rewardedVideoAd.show(activity, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                    AdAdapterVideoAdmobBid.this.recordReward(rewardItem);
                }
            });
        }else {
            // With nothing loaded, reporting closed lets the caller continue; no reward is
            // reported.
            onSdkAdClosed();
            log("Closed.");
        }
    }

    /**
     * True once the reward callback fires; read only when the ad is dismissed.
     */
    private boolean isAdRewardGot = false;

    private void recordReward(RewardItem rewardItem) {
        log("Earned the reward.");
        isAdRewardGot = true;
    }

    private void setRewardAdListener() {
        rewardedVideoAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                log("Dismissed.");
                rewardedVideoAd = null;
                // A watched-to-reward dismissal reports onSdkVideoAdRewardGot instead of
                // onSdkAdClosed, so only one of the two is sent by this callback.
                if (isAdRewardGot)
                    onSdkVideoAdRewardGot();
                else
                    onSdkAdClosed();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                // A failure to show is reported as a close without reward, whatever the flag
                // holds.
                rewardedVideoAd = null;
                log("Failed To Show, Close Ad.");
                onSdkAdClosed();
            }

            @Override
            public void onAdShowedFullScreenContent() {
                log("Show.");
                onPauseGameByAd();
            }

            @Override
            public void onAdImpression() {
                log("Ad recorded an impression.");
            }

            @Override
            public void onAdClicked() {
                onSdkAdClicked();
                onPauseGameByAd();
                log("Clicked.");
            }
        });
    }

    @Override
    public void init(Activity activity, String adapterKey, String adId, int adType) {
        super.init(activity, adapterKey, adId, adType);
        AdAdapterAdmob.setVideoId(adId);
    }

    private void log(final String message) {
        if (message.length() >= 3000) {
            // Same 3000-character split as the other adapters: 9000 characters give chunkCount
            // 8999 / 3000 = 2 and three full pieces.
            int chunkCount = (message.length() - 1) / 3000;     // integer division
            for (int i = 0; i <= chunkCount; i++) {
                int max = 3000 * (i + 1);
                int newMax = Math.min(max, message.length());
                AppUtils.log("AdMob Video Bid: " + adId + " : " + message.substring(3000 * i, newMax));
            }
        }else {
            AppUtils.log("AdMob Video Bid: " + adId + " : " + message);
        }
    }

    private Bundle makeFirebaseParam() {
        Bundle loggingParam = new Bundle();
        loggingParam.putInt("ad_type", AdType.Admob_Bid_Video.getType());
        loggingParam.putString("ad_id", adId);
        return loggingParam;
    }

    /* BIDDING CODE */
    public static LinkedList<GoogleBidAd> bidQuery = new LinkedList<>();
    /**
     * Bid taken by the last bidQueryPrice; it becomes null when the queue was empty, and preload,
     * notifyWin and notifyLoss then stop early.
     */
    GoogleBidAd bid = null;

    public void bidQueryPrice() {
        isHangUp = false;
        log("points size:" + bidQuery.size());
        // poll removes the head, so each bid is priced once; an empty queue yields null and a
        // price error.
        bid = bidQuery.poll();
        if (bid != null) {
            log("price: " + bid.price + " points size:" + bidQuery.size());
            OnSdkPriceReady(bid.price);
        } else {
            OnSdkPriceError("No Ready bid");
        }
    }

    /**
     * Set by destructCallback; cleared by bidQueryPrice and preload.
     */
    private boolean isHangUp = false;
    public void destructCallback(){
        log("Destruct Callback");
        isHangUp = true;
    }

    public void notifyWin(float minPriceToWin) {
        if (bid == null)
            return;
        String sPrice = String.valueOf(minPriceToWin);
        // Every occurrence of the min-to-win placeholder is replaced with the price text, for
        // example 0.75f becomes "0.75".
        String winUrl = bid.winUrl.replace(AdAdapterAdmob.AUCTION_MIN_TO_WIN, sPrice);
        log("Win! Notify Admob");
        HashMap<String, String> formParams = new HashMap<>();
        Http.ping(winUrl, formParams);
        log("lost " + bid.lostUrl);
    }

    public void notifyLoss(float highestPrice) {
        if (bid == null)
            return;

        String sPrice = String.valueOf(highestPrice);
        // The loss placeholder gets the fixed "102" and the price placeholder gets highestPrice as
        // text.
        String lostUrl = bid.lostUrl
                .replace(AdAdapterAdmob.AUCTION_LOSS, "102")
                .replace(AdAdapterAdmob.AUCTION_PRICE, sPrice);

        log("Lost. Notify Admob");
        HashMap<String, String> formParams = new HashMap<>();
        // The ping is sent with an empty form parameter map; the URL carries the filled-in values.
        Http.ping(lostUrl, formParams);
        log("lost " + lostUrl);
    }
}
