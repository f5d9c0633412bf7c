/*
 * Shows AdMob banner ads won through an in-house bid, using two AdView instances so one can load
 * while the other is on screen. bidQueryPrice takes the next GoogleBidAd from the static bidQuery
 * and reports its price. preloadCacheAd then loads that bid's ad string into adViewCache, swap
 * exchanges the two views, and showCurrentAd puts adView into the layout and makes it visible.
 * notifyWin and notifyLoss ping the bid's URLs after filling in prices. destructCallback sets
 * isHangUp, which mutes load callbacks until bidQueryPrice or preloadCacheAd clears it.
 */
package com.facebook.appevents.a.adapter.admob.bidding;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import com.chartboost.heliumsdk.impl.Http;
import com.chartboost.heliumsdk.impl.AppUtils;
import com.facebook.appevents.a.adapter.AdAdapterBanner;
import com.facebook.appevents.a.adapter.admob.AdAdapterAdmob;
import com.facebook.appevents.a.adapter.admob.AdAdapterAdmob.GoogleBidAd;
import com.facebook.appevents.a.bidding.IAdBidding;
import com.facebook.appevents.a.cfg.AdBannerCfg;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import java.util.HashMap;
import java.util.LinkedList;

public class AdAdapterBannerAdmobBid extends AdAdapterBanner implements IAdBidding {
    /**
     * Loads always go into adViewCache while adView is the one displayed, so a loaded ad reaches
     * the screen only after swap.
     */
    AdView adViewCache;
    AdView adView;

    @Override
    public void init(Activity activity, String adapterKey, String adId, int adType) {
        super.init(activity, adapterKey, adId, adType);
        AdAdapterAdmob.setBannerId(adId);
        adView = createAdView();
        adViewCache = createAdView();
        // The banner starts hidden; in this class only showCurrentAd sets adLayout visible.
        hideBanner();
    }

    private AdView createAdView(){
        AdView adView = new AdView(activity);
        adView.setAdUnitId(adId);
        adView.setAdSize(AdBannerCfg.getAdmobBannerAdSize());
        adView.setScaleX(AdBannerCfg.getBannerScale());
        adView.setScaleY(AdBannerCfg.getBannerScale());
        // Both views get the same listener behaviour, so a load result reports to this adapter
        // without saying which view produced it.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                log("Clicked. Left Application");
                onSdkAdClicked();
                onPauseGameByAd();
            }

            @Override
            public void onAdClosed() {
                log("Closed");
                onSdkAdClosed();
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                // After destructCallback, a late load result from the abandoned request is
                // dropped; click and close events still report.
                if (isHangUp)
                    return;
                log("Failed to load. errorMsg : " + adError.getMessage());
                // The first argument is true only for a no-fill error, so other load errors are
                // reported as a different kind of failure.
                onSdkAdLoadError(adError.getCode() == AdRequest.ERROR_CODE_NO_FILL, "error " + adError.getCode());
            }

            @Override
            public void onAdLoaded() {
                if (isHangUp)
                    return;
                log("Loaded");
                onSdkAdLoaded();
            }

            @Override
            public void onAdOpened() {
                log("Opened");
            }
        });
        return adView;
    }

    @Override
    public void swap() {
        AdView temp = adView;
        adView = adViewCache;
        adViewCache = temp;
        log("Swap Ad.");
    }

    public void addView() {
        log("Add View");
        // removeView tests the same flag, so it clears the container addView filled, as long as
        // the flag is unchanged between the two calls.
        if (!isBannerWithBackgroundImage())
            adViewLayout.addView(adView);
        else
            adViewBgLayout.addView(adView);
    }

    public void removeView() {
        if (!isBannerWithBackgroundImage())
            adViewLayout.removeAllViews();
        else
            adViewBgLayout.removeAllViews();
    }

    @Override
    public void showCurrentAd() {
        // Clearing first drops the previously shown view, now held as adViewCache after a swap,
        // and keeps adView from being added twice.
        removeView();
        addView();
        adLayout.setVisibility(View.VISIBLE);
        log("Show");
        onSdkAdShowing();
    }

    private void log(final String message) {
        if (message.length() >= 3000) {
            // Splits long messages into 3000-character pieces: for length 6500, chunkCount = 6499
            // / 3000 = 2, giving [0,3000), [3000,6000), [6000,6500); a length of exactly 3000
            // gives one piece.
            int chunkCount = (message.length() - 1) / 3000;     // integer division
            for (int i = 0; i <= chunkCount; i++) {
                int max = 3000 * (i + 1);
                int newMax = Math.min(max, message.length());
                AppUtils.log("AdMob Banner Bid: " + adId + " : " + message.substring(3000 * i, newMax));
            }
        }else {
            AppUtils.log("AdMob Banner Bid: " + adId + " : " + message);
        }
    }

    /**************** BIDDING CODE ******************/
    public static LinkedList<GoogleBidAd> bidQuery = new LinkedList<>();
    /**
     * Bid taken by the last bidQueryPrice; it becomes null when the queue was empty, which makes
     * preloadCacheAd, notifyWin and notifyLoss stop early.
     */
    GoogleBidAd bid = null;

    public void bidQueryPrice() {
        isHangUp = false;
        log("points size:" + bidQuery.size());
        // poll removes the head and returns null on an empty queue; the queue is static, so every
        // instance of this class consumes from it.
        bid = bidQuery.poll();
        if (bid != null) {
            log("price: " + bid.price + " points size:" + bidQuery.size());
            OnSdkPriceReady(bid.price);
        } else {
            OnSdkPriceError("No Ready bid");
        }
    }

    boolean isHangUp = false;
    public void destructCallback(){
        log("Destruct Callback");
        isHangUp = true;
    }

    public void notifyWin(float minPriceToWin) {
        if (bid == null)
            return;
        String sPrice = String.valueOf(minPriceToWin);
        // String.replace fills every occurrence of the placeholder; for minPriceToWin 1.5f the
        // text "1.5" is inserted, and a URL without the placeholder is sent unchanged.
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
        // The loss placeholder always gets the fixed "102", and the price placeholder gets
        // highestPrice as text.
        String lostUrl = bid.lostUrl
                .replace(AdAdapterAdmob.AUCTION_LOSS, "102")
                .replace(AdAdapterAdmob.AUCTION_PRICE, sPrice);

        log("Lost. Notify Admob");
        HashMap<String, String> formParams = new HashMap<>();
        Http.ping(lostUrl, formParams);
        log("lost " + lostUrl);
    }

    @Override
    public void preloadCacheAd() {
        isHangUp = false;
        // Loading start is reported before the bid check, so a missing bid still yields a start
        // followed by an error.
        onSdkAdStartLoading();
        if (bid == null) {
            onSdkAdLoadError(false, "No Ready bid");
            return;
        }
        AdRequest request = new AdRequest.Builder()
                .setRequestAgent("gbid_for_inhouse")
                .addNetworkExtrasBundle(AdMobAdapter.class, AdAdapterAdmob.extras)
                .setAdString(bid.adString)
                .build();
        // The request carries the bid's ad string, so AdMob serves the ad that the bid priced.
        adViewCache.loadAd(request);
    }
}
