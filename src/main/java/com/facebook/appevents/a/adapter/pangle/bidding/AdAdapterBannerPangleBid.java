/*
 * Runs a Pangle 320x50 banner as a bidder. bidQueryPrice loads an ad into bannerAdCache, reads its
 * "price" extra, and reports either a price or an error; notifyWin and notifyLoss pass the auction
 * result to that cached ad. preloadCacheAd only reports loading status. swap exchanges the cached
 * and shown ads, and showCurrentAd attaches the shown ad's view. isQueryingPrice allows one load
 * at a time, while isHangUp and queryIndex make callbacks from a suspended or superseded load do
 * nothing.
 */
package com.facebook.appevents.a.adapter.pangle.bidding;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdLoadListener;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerRequest;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerSize;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.chartboost.heliumsdk.impl.AppUtils;
import com.facebook.appevents.a.adapter.AdAdapterBanner;
import com.facebook.appevents.a.bidding.IAdBidding;

/**
 * 头条 Banner 广告，支持出价
 */
public class AdAdapterBannerPangleBid extends AdAdapterBanner implements IAdBidding {

    /**
     * Only swap() assigns this, so it stays null until the first swap; showCurrentAd, addView and
     * onDestroy read it.
     */
    private PAGBannerAd bannerAd = null;      //展示广告缓存
    private PAGBannerAd bannerAdCache = null; //预加载广告缓存

    /**
     * Built once in initialPangleBanner and reused by every load, so init must run before
     * bidQueryPrice.
     */
    PAGBannerRequest bannerRequest = null; //广告请求

    private boolean isQueryingPrice = false; //出价流程是否正在加载
    private boolean isHangUp = false;        //广告是否被挂起
    /** Numbers each query, so callbacks of an abandoned one are told apart from the current one. */
    private int queryIndex = 0;

    @Override
    public void init(Activity activity, String adapterKey, String adId, int adType) {
        super.init(activity, adapterKey, adId, adType);
        //初始化 Banner 广告
        initialPangleBanner();
    }

    /**
     * Hides adLayout so that no banner is visible until showCurrentAd sets it back to VISIBLE.
     */
    private void initialPangleBanner(){
        //广告尺寸
        PAGBannerSize bannerSize = PAGBannerSize.BANNER_W_320_H_50;
        //创建广告请求
        bannerRequest = new PAGBannerRequest(bannerSize);
        //先隐藏广告
        adLayout.setVisibility(View.GONE);

        log("Init.");
    }

    private void log(String msg){
        AppUtils.log("Pangle Banner Bid : " + adId + " : " + msg);
    }

    /**
     * Clears the chosen container before adding the view, so it holds only one banner; bannerAd
     * must be non-null, which showCurrentAd checks before calling this.
     */
    public void addView() {
        if (!isBannerWithBackgroundImage()) {
            adViewLayout.removeAllViews();
            adViewLayout.addView(bannerAd.getBannerView());
        } else {
            adViewBgLayout.removeAllViews();
            adViewBgLayout.addView(bannerAd.getBannerView());
        }
    }

    @Override
    public void bidQueryPrice() {
        // Cleared so that callbacks of the load started below are handled, even after an earlier
        // destructCallback.
        isHangUp = false;
        //判断是否初始化成功
        if (!PAGSdk.isInitSuccess()) {
            log("Pangle SDK isn't init success.");
            OnSdkPriceError("Pangle SDK isn't initiated");
            return;
        }
        //判断是否正在加载
        if (isQueryingPrice) {
            log("requesting, waiting for last query finish.");
            return;
        }
        // A call made while a load is pending returns without reporting anything; that pending
        // load's callback reports instead.
        isQueryingPrice = true;
        log("query price start.");

        //开始加载广告
        final int query = ++queryIndex;
        // query captures this load's number; if another query has started since (possible once
        // destructCallback clears isQueryingPrice), both callbacks see a mismatch and return.
        PAGBannerAd.loadAd(adId, bannerRequest, new PAGBannerAdLoadListener() {
            //广告加载失败
            @Override
            public void onError(int code, String message) {
                // An ignored callback leaves isQueryingPrice alone, because the hang-up or the
                // newer query has already set it.
                if(isHangUp || query != queryIndex) return;
                isQueryingPrice = false;
                OnSdkPriceError(message);
                log("preload(queryPrice) failed. errorCode: " + code + " errorMsg:" + message);
            }

            //广告加载成功
            @Override
            public void onAdLoaded(PAGBannerAd pagBannerAd) {
                if(isHangUp || query != queryIndex) return;
                isQueryingPrice = false;

                if (pagBannerAd == null) {
                    OnSdkPriceError("banner null when loaded");
                    log("Loaded banner is null.");
                    return;
                }

                // Stored before the price check, so the notifyLoss(0) below reaches this ad;
                // bannerAd is left untouched until swap().
                // The ad it replaces is destroyed unless its view is still on screen (a swap with
                // nothing cached leaves the shown ad there).
                if (bannerAdCache != null && bannerAdCache.getBannerView().getParent() == null) {
                    bannerAdCache.destroy();
                }
                bannerAdCache = pagBannerAd;

                //广告获得价格
                Object priceObj = bannerAdCache.getMediaExtraInfo().get("price");
                // Stays -1 when "price" is missing or of another type such as Long or String, so
                // such ads are rejected below; for example, Integer 3 gives 3.0 and Double 1.25
                // gives 1.25.
                float price = -1;
                try { //价格字段可能是不同类型
                    if (priceObj instanceof Double) {
                        price = ((Double) priceObj).floatValue();
                    } else if (priceObj instanceof Float) {
                        price = (Float) priceObj;
                    } else if (priceObj instanceof Integer) {
                        price = ((Integer) priceObj).floatValue();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // A price of exactly 0 passes this check; only the -1 left by an unreadable price
                // is refused.
                if(price<0){
                    OnSdkPriceError("price is 0.");
                    // Reaches the ad just loaded, because bannerAdCache was set above.
                    notifyLoss(0);
                    return;
                }

                OnSdkPriceReady(price);
                // Only priced ads get the listener, so click and close events are wired only for
                // ads that entered the auction.
                bindAdListener(bannerAdCache);
            }
        });
    }

    private void bindAdListener(PAGBannerAd banner) {
        banner.setAdInteractionListener(new PAGBannerAdInteractionListener() {
            @Override
            public void onAdShowed() {
                //广告曝光
                log("Showing.");
            }

            @Override
            public void onAdClicked() {
                //广告点击
                onSdkAdClicked();
                // Pauses the game on each click, right after the click is reported.
                onPauseGameByAd();

                log("Clicked.");
            }
            @Override
            public void onAdDismissed() {
                //广告被关闭
                onSdkAdClosed();

                log("Closed.");
            }
        });
    }

    @Override
    public void notifyWin(float ecpm) {
        log("notify_result Win : " + ecpm);
        // Skipped when no load has succeeded yet.
        if (bannerAdCache != null) {
            bannerAdCache.win((double) ecpm);
        }
    }

    @Override
    public void notifyLoss(float ecpm) {
        log("notify_result Loss : " + ecpm);
        if (bannerAdCache != null) {
            bannerAdCache.loss((double) ecpm, null, null);
        }
    }

    @Override
    public void destructCallback() {
        log("Destruct Callback.");

        // Suspends the adapter: pending load callbacks are ignored, and clearing isQueryingPrice
        // lets the next bidQueryPrice start a new load at once.
        isHangUp = true;
        isQueryingPrice = false;
    }

    @Override
    public void preloadCacheAd() {
        // Makes no network request, since the ad was already loaded while the price was queried;
        // loading and loaded are reported back to back.
        isHangUp = false;
        //通知加载状态
        onSdkAdStartLoading();

        onSdkAdLoaded();

        log("Preloaded");
    }

    @Override
    public void swap() {
        log("Swap.");

        //广告交换
        PAGBannerAd temp = bannerAd;
        // The previously shown ad moves into bannerAdCache; the next successful load destroys it
        // only if its view has been detached.
        bannerAd = bannerAdCache;
        bannerAdCache = temp;
    }

    @Override
    public void showCurrentAd() {
        // Reached after a swap while no ad was cached, which leaves bannerAd null.
        if(bannerAd==null) {
            log("Banner is Null.");
            return;
        }

        addView();
        adLayout.setVisibility(View.VISIBLE);

        log("Show.");

        onSdkAdShowing();
    }

    @Override
    public void onDestroy() {
        // Each reference is nulled after destroy, so a second onDestroy does nothing.
        if(bannerAd!=null) {
            bannerAd.destroy();
            bannerAd = null;
        }
        if(bannerAdCache!=null) {
            bannerAdCache.destroy();
            bannerAdCache = null;
        }
    }
}
