/*
 * Bidding adapter for Bigo rewarded videos. It loads, prices and reports the auction result on
 * mRewardVideoAd in the same way as the interstitial adapter. During show, onAdRewarded only sets
 * isAdRewardGot. On close the adapter then reports either the reward or a plain close, never both,
 * and errors or a new bid query clear the flag.
 */
package com.facebook.appevents.a.adapter.bigo.bidding;

import android.app.Activity;

import com.facebook.appevents.a.adapter.AdAdapter;
import com.facebook.appevents.a.bidding.IAdBidding;

import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdLoadListener;
import sg.bigo.ads.api.RewardAdInteractionListener;
import sg.bigo.ads.api.RewardVideoAd;
import sg.bigo.ads.api.RewardVideoAdLoader;
import sg.bigo.ads.api.RewardVideoAdRequest;

/**
 * Bigo Adapter（播放式广告，bidding）
 */
public class AdAdapterVideoBigoBid extends AdAdapter implements IAdBidding {

    private boolean isQueryingPrice = false;
    /**
     * Set by destructCallback; while true, load callbacks are ignored.
     */
    private boolean isHangup = false;

    //缓存播放式广告
    private RewardVideoAd mRewardVideoAd;
    /**
     * Video ads reward callback flag, true: got reward
     */
    private boolean isAdRewardGot = false;

    @Override
    public void bidQueryPrice() {
        isHangup = false;
        // Cleared before the busy check, so a reward from an earlier show never carries into the
        // next one.
        isAdRewardGot = false;
        if (isQueryingPrice) {
            return;
        }
        isQueryingPrice = true;
        RewardVideoAdRequest request = new RewardVideoAdRequest.Builder()
                .withSlotId(adapterKey) //填写广告位id
                .build();

        RewardVideoAdLoader loader = new RewardVideoAdLoader
                .Builder()
                .withAdLoadListener(new AdLoadListener<RewardVideoAd>() {

                    @Override
                    public void onError(AdError error) {
                        if (isHangup) {
                            return;
                        }
                        isQueryingPrice = false;
                        error.getMessage();
                        error.getCode();
                        OnSdkPriceError("query price fail : " + error.getMessage());
                    }

                    @Override
                    public void onAdLoaded(RewardVideoAd ad) {
                        // Late results after destructCallback are dropped, and mRewardVideoAd
                        // keeps its previous ad.
                        if (isHangup) {
                            return;
                        }
                        isQueryingPrice = false;
                        double price = ad.getBid() == null ? -1 : ad.getBid().getPrice();
                        // Kept even when pricing fails, so show can still play it.
                        mRewardVideoAd = ad;
                        if (price < 0) {
                            OnSdkPriceError("price is 0.");
                            // Example: getBid() null gives price -1, so an error is reported and
                            // notifyLoss returns without a call, because the bid is still null.
                            notifyLoss((float) price);
                        } else {
                            OnSdkPriceReady((float) price);
                        }
                    }
                })
                .build();
        loader.loadAd(request);
    }

    @Override
    public void destructCallback() {
        isHangup = true;
        isQueryingPrice = false;
    }

    @Override
    public void init(Activity activity, String adapterKey, String adId, int adType) {
        super.init(activity, adapterKey, adId, adType);
    }

    @Override
    public void notifyLoss(float sdkPrice) {
        if (mRewardVideoAd == null || mRewardVideoAd.getBid() == null) {
            return;
        }
        mRewardVideoAd.getBid().notifyLoss((double) sdkPrice, "", 0);
    }

    @Override
    public void notifyWin(float sdkPrice) {
        if (mRewardVideoAd == null || mRewardVideoAd.getBid() == null) {
            return;
        }
        mRewardVideoAd.getBid().notifyWin((double) sdkPrice, "");
    }

    @Override
    public void preload() {
        // No network work here; the ad was loaded during bidQueryPrice.
        isHangup = false;
        onSdkAdStartLoading();
        onSdkAdLoaded();
    }

    @Override
    public void show() {
        // With no ad, a plain close is reported and no reward is possible.
        if (mRewardVideoAd == null) {
            onSdkAdClosed();
            return;
        }
        mRewardVideoAd.setAdInteractionListener(new RewardAdInteractionListener() {
            @Override
            public void onAdError(AdError adError) {
                // A playback error clears any reward and ends the ad with a plain close.
                isAdRewardGot = false;
                onSdkAdClosed();
                adError.getMessage();
            }

            @Override
            public void onAdImpression() {

            }

            @Override
            public void onAdClicked() {
                onSdkAdClicked();
                onPauseGameByAd();
            }

            @Override
            public void onAdOpened() {
                onSdkAdShowing();
                onPauseGameByAd();
            }

            @Override
            public void onAdClosed() {
                // Example: onAdRewarded then onAdClosed gives onSdkVideoAdRewardGot and no
                // onSdkAdClosed; closing before the reward gives only onSdkAdClosed.
                if (isAdRewardGot) {
                    onSdkVideoAdRewardGot();
                } else {
                    onSdkAdClosed();
                }
            }

            @Override
            public void onAdRewarded() {
                // Only records the reward; it is reported when the ad closes.
                isAdRewardGot = true;
            }
        });
        mRewardVideoAd.show();
    }
}
