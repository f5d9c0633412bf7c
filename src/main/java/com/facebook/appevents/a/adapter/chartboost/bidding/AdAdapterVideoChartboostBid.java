/*
 * Wraps a Chartboost Helium rewarded ad for price bidding. bidQueryPrice destroys any previous ad
 * and loads a new HeliumRewardedAd, and onAdCached turns the bid map into a price or an error. The
 * ad is loaded during the query, so preload reports loaded at once, and show plays it. onAdClosed
 * ends the show with either the reward event or a plain close, depending on whether onAdRewarded
 * fired. isQueryingPrice blocks overlapping queries, and isHangUp, set by destructCallback,
 * silences a late onAdCached.
 */
package com.facebook.appevents.a.adapter.chartboost.bidding;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.chartboost.heliumsdk.ad.HeliumFullscreenAdListener;
import com.chartboost.heliumsdk.ad.HeliumRewardedAd;
import com.chartboost.heliumsdk.domain.ChartboostMediationAdException;
import com.facebook.appevents.a.adapter.AdAdapter;
import com.facebook.appevents.a.bidding.IAdBidding;

import java.util.Map;

public class AdAdapterVideoChartboostBid extends AdAdapter implements IAdBidding, HeliumFullscreenAdListener {

    private HeliumRewardedAd heliumRewardedAd = null;

    /**
     * Set by onAdRewarded and reset by each bidQueryPrice; it decides which single event
     * onAdClosed sends.
     */
    private boolean isAdRewardGot = false;

    private boolean isHangUp = false;
    private boolean isQueryingPrice = false;

    @Override
    public void init(Activity activity, String adapterKey, String adId, int adType) {
        super.init(activity, adapterKey, adId, adType);
    }

    @Override
    public void preload() {

        isHangUp = false;

        onSdkAdStartLoading();

        onSdkAdLoaded();
    }


    @Override
    public void show() {
        super.show();

        if (heliumRewardedAd != null) {
            heliumRewardedAd.show();
        } else {
            // With no ad to play, a close is reported at once, so no reward is granted.
            onSdkAdClosed();
            return;
        }
    }

    /**
     * 主动销毁广告
     */
    @Override
    public void onDestroy() {
        if (heliumRewardedAd != null) {
            heliumRewardedAd.destroy();
        }

    }

    @Override
    public void destructCallback() {
        isHangUp = true;
        isQueryingPrice = false;
    }

    @Override
    public void bidQueryPrice() {
        isHangUp = false;
        // The reset happens before the isQueryingPrice guard, so even a refused query clears the
        // reward flag.
        isAdRewardGot = false;

        if (isQueryingPrice) return;

        isQueryingPrice = true;
        if (heliumRewardedAd != null) {
            heliumRewardedAd.destroy();
        }
        heliumRewardedAd = new HeliumRewardedAd(activity, adId, this);
        heliumRewardedAd.load();

    }

    @Override
    public void notifyWin(float price) {
    }

    @Override
    public void notifyLoss(float winPrice) {
    }

    @Override
    public void onAdCached(@NonNull String placementName, @NonNull String loadId, @NonNull Map<String, String> map, ChartboostMediationAdException e) {
        if(isHangUp)return;
        isQueryingPrice = false;


        if (e != null) {
            OnSdkPriceError(e.getMessage());
        } else {
            double price = -1;
            // Worked example: "price" -> "2.0" reports 2.0f; an empty map keeps -1 and reports a
            // price error.
            if(map.size() == 0){
                price = -1;
            }else {
                price = Double.parseDouble(map.get("price"));
            }

            if(price < 0){
                OnSdkPriceError("chartboost video price is 0");
            }else {
                OnSdkPriceReady((float) price);

            }

        }

        // Every entry of the SDK map is printed to standard output, on error as well.
        for (Map.Entry<String, String> entry : map.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            System.out.println(key + " : " + value);
        }
    }

    @Override
    public void onAdShown(String placementName, ChartboostMediationAdException e) {
        onSdkAdShowing();
        onPauseGameByAd();
    }

    @Override
    public void onAdClicked(String placementName) {
        onSdkAdClicked();
        onPauseGameByAd();
    }

    @Override
    public void onAdRewarded(String placementName) {
        isAdRewardGot = true;
    }

    @Override
    public void onAdClosed(String placementName, ChartboostMediationAdException e) {
        // Exactly one event is sent per close: a rewarded view reports onSdkVideoAdRewardGot
        // instead of onSdkAdClosed.
        if (isAdRewardGot) {
            onSdkVideoAdRewardGot();

        } else {
            onSdkAdClosed();
        }
    }

    @Override
    public void onAdImpressionRecorded(String placementName) {
    }

}
