/*
 * Wraps Bigo banner loading in a bidding round. bidQueryPrice loads a banner into bannerAdCache
 * and reports its bid price, then notifyWin or notifyLoss reports the auction result on that
 * cached ad. swap moves the cached ad into bannerAd, and showCurrentAd puts its view on screen.
 * isQueryingPrice makes a second query return early while one is pending. isHangup, set by
 * destructCallback, makes load callbacks that arrive later be dropped until bidQueryPrice or
 * preloadCacheAd clears it.
 */
package com.facebook.appevents.a.adapter.bigo.bidding;

import android.app.Activity;
import android.view.View;

import com.facebook.appevents.a.adapter.AdAdapterBanner;
import com.facebook.appevents.a.bidding.IAdBidding;

import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdInteractionListener;
import sg.bigo.ads.api.AdLoadListener;
import sg.bigo.ads.api.AdSize;
import sg.bigo.ads.api.BannerAd;
import sg.bigo.ads.api.BannerAdLoader;
import sg.bigo.ads.api.BannerAdRequest;

/**
 * Bigo Adapter（banner，bidding）
 */
public class AdAdapterBannerBigoBid extends AdAdapterBanner implements IAdBidding {

    /**
     * The ad that showCurrentAd and addView display; it stays null until the first swap.
     */
    private BannerAd bannerAd = null;
    /**
     * Latest ad from bidQueryPrice; the bid callbacks, notifyWin and notifyLoss act on this one,
     * not on the shown ad.
     */
    private BannerAd bannerAdCache = null;

    /**
     * True from the start of a load until its callback runs or destructCallback clears it.
     */
    private boolean isQueryingPrice = false;
    private boolean isHangup = false;

    /**
     * Maps Bigo interaction events onto the base class callbacks; a click also pauses the game.
     * Each newly loaded ad gets this before it can be swapped in.
     */
    private void bindAdListener(BannerAd ad) {
        ad.setAdInteractionListener(new AdInteractionListener() {

            @Override
            public void onAdError(AdError adError) {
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
            }

            @Override
            public void onAdClosed() {
                onSdkAdClosed();
            }

        });
    }

    /**
     * Clears the container before adding, so it holds only the current banner view. The
     * background-image setting picks adViewBgLayout instead of adViewLayout. Callers must make
     * sure bannerAd is non-null.
     */
    public void addView() {
        if (!isBannerWithBackgroundImage()) {
            adViewLayout.removeAllViews();
            adViewLayout.addView(bannerAd.adView());
        } else {
            adViewBgLayout.removeAllViews();
            adViewBgLayout.addView(bannerAd.adView());
        }
    }

    @Override
    public void bidQueryPrice() {
        // Cleared before the busy check, so even a call that returns early re-enables the
        // callbacks of the load still pending.
        isHangup = false;
        if (isQueryingPrice) {
            return;
        }
        isQueryingPrice = true;
        BannerAdRequest bannerAdRequest = new BannerAdRequest
                .Builder()
                .withSlotId(adapterKey) //填写广告位id
                .withAdSizes(AdSize.BANNER)//根据媒体位广告样式创建
                .build();

        BannerAdLoader bannerAdLoader = new BannerAdLoader
                .Builder()
                .withAdLoadListener(new AdLoadListener<BannerAd>() {

                    @Override
                    public void onError(AdError error) {
                        // After destructCallback the result is dropped, and nothing reports a
                        // price for this load.
                        if (isHangup) {
                            return;
                        }
                        isQueryingPrice = false;
                        error.getMessage();
                        error.getCode();
                        OnSdkPriceError(
                                "query price fail : " +
                                        error.getMessage());
                    }

                    @Override
                    public void onAdLoaded(BannerAd ad) {
                        if (isHangup) {
                            return;
                        }
                        isQueryingPrice = false;
                        if (ad == null) {
                            OnSdkPriceError("banner null when loaded");
                            return;
                        }
                        // The old cached ad is destroyed unless its view is still on screen (a swap
                        // with nothing cached leaves the shown ad there).
                        if (bannerAdCache != null && bannerAdCache.adView().getParent() == null) {
                            bannerAdCache.destroy();
                        }
                        bannerAdCache = ad;
                        // Bound before the price check, so an ad whose price fails still reports
                        // clicks and closes if it is later swapped in and shown.
                        bindAdListener(bannerAdCache);
                        // A missing bid gives -1, which takes the error path; a price of exactly 0
                        // is not below 0 and goes to OnSdkPriceReady.
                        double price = ad.getBid() == null ? -1 : ad.getBid().getPrice();
                        if (price < 0) {
                            OnSdkPriceError("price is 0.");
                        } else {
                            OnSdkPriceReady((float) price);
                        }
                    }
                })
                .build();
        bannerAdLoader.loadAd(bannerAdRequest);
    }

    @Override
    public void destructCallback() {
        isHangup = true;
        isQueryingPrice = false;
    }

    @Override
    public void init(Activity activity, String adapterKey, String adId, int adType) {
        super.init(activity, adapterKey, adId, adType);

        // 初始进来不显示banner
        adLayout.setVisibility(View.GONE);
    }

    @Override
    public void notifyLoss(float sdkPrice) {
        // Reports on bannerAdCache, so after a swap the result goes to whatever ad the swap left
        // in the cache.
        if (bannerAdCache == null || bannerAdCache.getBid() == null) {
            return;
        }
        bannerAdCache.getBid().notifyLoss((double) sdkPrice, "", 0);
    }

    @Override
    public void notifyWin(float sdkPrice) {
        if (bannerAdCache == null || bannerAdCache.getBid() == null) {
            return;
        }
        bannerAdCache.getBid().notifyWin((double) sdkPrice, "");
    }

    @Override
    public void onDestroy() {
        // Destroys and clears both slots, so a later call finds nothing to destroy twice.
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
    public void preloadCacheAd() {
        // No request is made here: the ad already came from bidQueryPrice, so start and loaded are
        // reported back to back.
        isHangup = false;
        onSdkAdStartLoading();
        onSdkAdLoaded();
    }

    @Override
    public void showCurrentAd() {
        // Before the first swap there is nothing to show, and no showing callback fires.
        if (bannerAd == null) {
            return;
        }
        addView();
        adLayout.setVisibility(View.VISIBLE);
        onSdkAdShowing();
    }

    @Override
    public void swap() {
        // With nothing cached, the shown ad moves to the cache and bannerAd becomes null.
        BannerAd temp = bannerAd;
        bannerAd = bannerAdCache;
        bannerAdCache = temp;
    }
}
