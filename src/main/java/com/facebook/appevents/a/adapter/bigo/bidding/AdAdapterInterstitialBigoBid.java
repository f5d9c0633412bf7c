/*
 * Bidding adapter for Bigo interstitials, with one ad slot. bidQueryPrice loads an ad into
 * mInterstitialAd and reports its price. notifyWin and notifyLoss report the auction result on
 * that ad's bid, and show binds the interaction callbacks and displays it. preload makes no
 * request. The isQueryingPrice and isHangup flags guard loads and late callbacks in the same way
 * as in the banner adapter.
 */
package com.facebook.appevents.a.adapter.bigo.bidding;

import android.app.Activity;

import com.facebook.appevents.a.adapter.AdAdapter;
import com.facebook.appevents.a.bidding.IAdBidding;

import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdInteractionListener;
import sg.bigo.ads.api.AdLoadListener;
import sg.bigo.ads.api.InterstitialAd;
import sg.bigo.ads.api.InterstitialAdLoader;
import sg.bigo.ads.api.InterstitialAdRequest;

/**
 * Bigo Adapter（插屏，bidding）
 */
public class AdAdapterInterstitialBigoBid extends AdAdapter implements IAdBidding {
    /**
     * Replaced on each successful load without destroying the previous ad; show displays whichever
     * ad is stored last.
     */
    InterstitialAd mInterstitialAd;//缓存插屏广告

    private boolean isQueryingPrice = false;
    private boolean isHangup = false;

    @Override
    public void bidQueryPrice() {
        // Reset before the busy check, so a repeated call still re-enables callbacks of the
        // pending load.
        isHangup = false;
        if (isQueryingPrice) {
            return;
        }
        isQueryingPrice = true;
        InterstitialAdRequest interstitialAdRequest = new InterstitialAdRequest
                .Builder()
                .withSlotId(adapterKey)
                .build();

        InterstitialAdLoader interstitialAdLoader = new InterstitialAdLoader
                .Builder()
                .withAdLoadListener(new AdLoadListener<InterstitialAd>() {

                    @Override
                    public void onError(AdError error) {
                        // A result after destructCallback is dropped without reporting a price or
                        // storing the ad.
                        if (isHangup) {
                            return;
                        }
                        isQueryingPrice = false;
                        error.getMessage();
                        error.getCode();
                        OnSdkPriceError("query price fail : " + error.getMessage());
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        if (isHangup) {
                            return;
                        }
                        isQueryingPrice = false;
                        double price = ad.getBid() == null ? -1 : ad.getBid().getPrice();
                        // Stored before the price check, so even an ad whose price fails can still
                        // be shown.
                        mInterstitialAd = ad;
                        if (price < 0) {
                            OnSdkPriceError("price is 0.");
                            // With no bid, price is -1 and OnSdkPriceError fires, but notifyLoss
                            // then returns early because getBid() is null; only a bid with a
                            // negative price gets a loss report.
                            notifyLoss((float) price);
                        } else {
                            OnSdkPriceReady((float) price);
                        }
                    }
                })
                .build();
        interstitialAdLoader.loadAd(interstitialAdRequest);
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
        if (mInterstitialAd == null || mInterstitialAd.getBid() == null) {
            return;
        }
        mInterstitialAd.getBid().notifyLoss((double) sdkPrice, "", 0);
    }

    @Override
    public void notifyWin(float sdkPrice) {
        if (mInterstitialAd == null || mInterstitialAd.getBid() == null) {
            return;
        }
        mInterstitialAd.getBid().notifyWin((double) sdkPrice, "");
    }

    @Override
    public void preload() {
        // Reports loaded at once, since the ad object was already fetched during the bid query.
        isHangup = false;
        onSdkAdStartLoading();
        onSdkAdLoaded();
    }

    @Override
    public void show() {
        // With no stored ad, a close is reported at once, so the caller's show flow still ends.
        if (mInterstitialAd == null) {
            onSdkAdClosed();
            return;
        }
        // Set at show time, so each show replaces the listener on the stored ad.
        mInterstitialAd.setAdInteractionListener(new AdInteractionListener() {
            @Override
            public void onAdError(AdError adError) {
                // A show that fails ends the ad, so the caller gets its close.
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
                onSdkAdClosed();
            }
        });
        mInterstitialAd.show();
    }

}
