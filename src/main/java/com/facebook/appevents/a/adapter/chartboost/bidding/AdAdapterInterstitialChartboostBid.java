/*
 * Wraps a Chartboost Helium interstitial for price bidding. bidQueryPrice destroys any previous ad
 * and loads a new HeliumInterstitialAd, and onAdCached reads the bid price from the SDK's map and
 * reports it. The ad is fetched during the query, so preload reports loaded at once. show plays
 * the ad, and the fullscreen callbacks map to the showing, click and close events. isQueryingPrice
 * blocks overlapping queries, and isHangUp, set by destructCallback, silences a late onAdCached.
 */
package com.facebook.appevents.a.adapter.chartboost.bidding;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.chartboost.heliumsdk.ad.HeliumFullscreenAdListener;
import com.chartboost.heliumsdk.ad.HeliumInterstitialAd;
import com.chartboost.heliumsdk.domain.ChartboostMediationAdException;
import com.facebook.appevents.a.adapter.AdAdapter;
import com.facebook.appevents.a.bidding.IAdBidding;

import java.util.Map;

public class AdAdapterInterstitialChartboostBid  extends AdAdapter implements IAdBidding, HeliumFullscreenAdListener {


    private HeliumInterstitialAd heliumInterstitialAd;

    private boolean isQueryingPrice = false;
    private boolean isHangUp = false;

    @Override
    public void init(Activity activity, String adapterKey, String adId, int adType) {
        super.init(activity, adapterKey, adId, adType);
    }

    @Override
    public void preload() {
        isHangUp=false;


        onSdkAdStartLoading();

        //已经请求到了价格，所以可以直接提供广告下发了
        onSdkAdLoaded();
    }

    @Override
    public void show() {
        super.show();

        if (heliumInterstitialAd == null) {
            // With no ad to play, a close is reported straight away, as if the ad had been
            // dismissed.
            onSdkAdClosed();
            return;
        }

        heliumInterstitialAd.show();
    }


    /**
     * 主动销毁广告
     */
    @Override
    public void onDestroy() {
        if (heliumInterstitialAd != null) {
            heliumInterstitialAd.destroy();
        }
    }

    @Override
    public void destructCallback() {
        isHangUp = true;
        isQueryingPrice = false;
    }

    @Override
    public void bidQueryPrice() {
        // The flag is cleared before the guard, so a query after destructCallback accepts results
        // again even if no new load starts.
        isHangUp = false;
        if (isQueryingPrice) return;
        isQueryingPrice = true;

        if (heliumInterstitialAd != null) {
            heliumInterstitialAd.destroy();
        }
        // Here adapterKey is passed as the placement name; the old ad was destroyed just above.
        heliumInterstitialAd = new HeliumInterstitialAd(activity, adapterKey, this);
        heliumInterstitialAd.load();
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
            // Worked example: "price" -> "0.8" reports 0.8f; an empty map keeps -1 and goes to the
            // error branch.
            if(map.size() == 0){
                price = -1;
            }else {
                price = Double.parseDouble(map.get("price"));
            }

            if(price < 0){
                OnSdkPriceError("chartboost interstitial price is 0");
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
    public void onAdShown(@NonNull String placementName, ChartboostMediationAdException e) {
        onSdkAdShowing();
        // Both showing and clicking pause the game.
        onPauseGameByAd();
    }

    @Override
    public void onAdClicked(@NonNull String placementName) {
        onSdkAdClicked();
        onPauseGameByAd();
    }

    @Override
    public void onAdRewarded(@NonNull String placementName) {

    }

    @Override
    public void onAdClosed(@NonNull String placementName, ChartboostMediationAdException e) {
        // Closing reports onSdkAdClosed; no reward event exists for interstitials.
        onSdkAdClosed();
    }

    @Override
    public void onAdImpressionRecorded(@NonNull String placementName) {
    }

}
