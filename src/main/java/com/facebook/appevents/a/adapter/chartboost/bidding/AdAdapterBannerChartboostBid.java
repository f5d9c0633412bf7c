/*
 * Wraps a Chartboost Helium banner for price bidding. bidQueryPrice loads a fresh HeliumBannerAd
 * into bannerAdCache, and onAdCached turns the SDK's bid map into OnSdkPriceReady or
 * OnSdkPriceError. The load already happens during the price query, so preloadCacheAd reports
 * loaded at once. swap then moves the cached banner into bannerAd, and showCurrentAd attaches it
 * to the layout. isQueryingPrice blocks overlapping queries, and isHangUp, set by
 * destructCallback, makes a late onAdCached return without reporting.
 */
package com.facebook.appevents.a.adapter.chartboost.bidding;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import com.chartboost.heliumsdk.ad.HeliumBannerAd;
import com.chartboost.heliumsdk.ad.HeliumBannerAdListener;
import com.chartboost.heliumsdk.domain.ChartboostMediationAdException;
import com.facebook.appevents.a.adapter.AdAdapterBanner;
import com.facebook.appevents.a.bidding.IAdBidding;

import java.util.Map;

public class AdAdapterBannerChartboostBid extends AdAdapterBanner implements IAdBidding, HeliumBannerAdListener {

    //ad view
    HeliumBannerAd bannerAd = null;
    /**
     * Holds the banner loaded by the latest price query; after swap it holds the banner that was
     * shown before.
     */
    HeliumBannerAd bannerAdCache = null;

    /**
     * Set when a query starts and cleared by onAdCached or destructCallback; a bidQueryPrice call
     * in between returns without loading anything.
     */
    private boolean isQueryingPrice = false;
    private boolean isHangUp = false;

    @Override
    public void init(Activity activity, String adapterKey, String adId, int adType) {
        super.init(activity, adapterKey, adId, adType);
        // A new adapter starts with its layout hidden until showCurrentAd makes it visible.
        hideBanner();
    }

    @Override
    public void preloadCacheAd() {
        isHangUp = false;

        onSdkAdStartLoading();

        //已经请求到了价格，所以可以直接提供banner下发了
        onSdkAdLoaded();
    }

    @Override
    public void swap() {
        HeliumBannerAd temp = bannerAd;
        bannerAd = bannerAdCache;
        bannerAdCache = temp;
    }

    @Override
    public void showCurrentAd() {
        if (bannerAd == null) {
            return;
        }



        addView();
        adLayout.setVisibility(View.VISIBLE);
        onSdkAdShowing();
    }

    /**
     * Empties whichever container is in use, the background-image layout or the plain one, so that
     * only this banner is attached to it.
     */
    public void addView() {
        if (isBannerWithBackgroundImage() == false) {

            adViewLayout.removeAllViews();
            adViewLayout.addView(bannerAd);

        } else {

            adViewBgLayout.removeAllViews();
            adViewBgLayout.addView(bannerAd);
        }
    }

    /**
     * 主动销毁广告
     */
    @Override
    public void onDestroy() {
        if (bannerAd != null) {
            bannerAd.destroy();
            bannerAd = null;
        }

        if (bannerAdCache != null) {
            bannerAdCache.destroy();
            bannerAdCache = null;
        }
    }

    @Override
    public void destructCallback() {

        // This flag must be cleared here, because onAdCached returns before clearing it while the
        // adapter is hung up; otherwise every later query would be refused.
        isHangUp = true;
        isQueryingPrice = false;
    }

    @Override
    public void bidQueryPrice() {
        isHangUp = false;

        if (isQueryingPrice) return;
        isQueryingPrice = true;

        HeliumBannerAd.HeliumBannerSize bannerSize = HeliumBannerAd.HeliumBannerSize.STANDARD;
        // A new query replaces bannerAdCache; the one it held is destroyed unless still on screen
        // (a swap with nothing cached leaves the shown banner there).
        if (bannerAdCache != null && bannerAdCache.getParent() == null) {
            bannerAdCache.destroy();
        }
        bannerAdCache = new HeliumBannerAd(
                activity,
                adId,
                bannerSize,
                this);

        bannerAdCache.load();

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
            // Worked example: a map holding "price" -> "1.25" reports OnSdkPriceReady(1.25f); an
            // empty map leaves price at -1 and reports a price error.
            if (map.size() == 0) {
                price = -1;
            }else {
                price = Double.parseDouble(map.get("price"));
            }

            if (price < 0) {
                OnSdkPriceError("chartboost banner price is 0");
            } else {
                OnSdkPriceReady((float) price);
            }

        }
        // Every entry of the SDK map is printed to standard output, also after an error.
        for (Map.Entry<String, String> entry : map.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            System.out.println(key + " : " + value);
        }


    }

    @Override
    public void onAdClicked(@NonNull String placementName) {
        // A click reports the event and also pauses the game.
        onSdkAdClicked();
        onPauseGameByAd();
    }

    @Override
    public void onAdImpressionRecorded(@NonNull String placementName) {

    }

}
