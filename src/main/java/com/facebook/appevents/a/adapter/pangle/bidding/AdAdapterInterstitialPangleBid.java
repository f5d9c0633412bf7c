/*
 * Runs a Pangle interstitial as a bidder. bidQueryPrice drops the previous ad, loads a new one and
 * reports its "price" extra, or an error; notifyWin and notifyLoss pass the auction result to that
 * ad. preload makes no request and only reports loading status. show binds the event listener and
 * presents the ad. isQueryingPrice allows one load at a time, while isHangUp and queryIndex make
 * callbacks from a suspended or superseded load do nothing.
 */
package com.facebook.appevents.a.adapter.pangle.bidding;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadListener;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest;
import com.chartboost.heliumsdk.impl.AppUtils;
import com.facebook.appevents.a.adapter.AdAdapter;
import com.facebook.appevents.a.bidding.IAdBidding;

public class AdAdapterInterstitialPangleBid extends AdAdapter implements IAdBidding {
    /**
     * Set only by a successful load and nulled at the start of each query; win, loss and show all
     * use this one reference.
     */
    private PAGInterstitialAd interstitialAd = null;  //广告缓存

    private boolean isQueryingPrice = false;  //出价流程是否正在加载
    private boolean isHangUp = false;         //广告是否被挂起
    /** Numbers each query, so callbacks of an abandoned one are told apart from the current one. */
    private int queryIndex = 0;

    private void log(String msg){
        AppUtils.log("Pangle Interstitial Bid : " + adId + " : " + msg);
    }

    @Override
    public void init(Activity activity, String adapterKey, String adId, int adType) {
        super.init(activity, adapterKey, adId, adType);
        log("Init.");
    }

    @Override
    public void bidQueryPrice() {
        // Cleared so that this query's callbacks are handled, even after an earlier
        // destructCallback.
        isHangUp = false;
        //判断是否初始化成功
        if (!PAGSdk.isInitSuccess()) {
            log("Pangle SDK isn't initiated.");
            OnSdkPriceError("Pangle SDK isn't initiated");
            return;
        }

        //判断是否正在加载
        if (isQueryingPrice) {
            log("requesting, waiting for last query finish");
            return;
        }
        // A call made while a load is pending returns without reporting anything; that load's
        // callback will report.
        isQueryingPrice = true;
        log("Query price start.");

        //每次重新出价的时候，干掉上次的 cacheAd
        interstitialAd = null;

        // Because the previous ad was just dropped, a win or loss notice that arrives before this
        // load finishes finds null and is skipped.
        PAGInterstitialRequest request = new PAGInterstitialRequest();
        // Each load gets a new number; a callback whose number no longer matches belongs to an
        // abandoned query and returns.
        final int query = ++queryIndex;
        PAGInterstitialAd.loadAd(adId, request, new PAGInterstitialAdLoadListener() {
            //广告加载失败
            @Override
            public void onError(int code, String message) {
                if(isHangUp || query != queryIndex) return;
                isQueryingPrice = false;
                OnSdkPriceError(message);
                log("preload(queryPrice) failed. errorCode: " + code + " errorMsg:" + message);
            }

            //广告加载成功
            @Override
            public void onAdLoaded(PAGInterstitialAd ad) {
                // An ignored callback leaves isQueryingPrice alone, because the hang-up or the
                // newer query has already set it.
                if(isHangUp || query != queryIndex) return;

                isQueryingPrice = false;
                if(ad==null) {
                    OnSdkPriceError("interstitial null when loaded");
                    log("Error. Interstitial is null");
                    return;
                }

                //广告获得价格
                Object priceObj = ad.getMediaExtraInfo().get("price");
                // Stays -1 if "price" is missing or not a Double, Float or Integer; for example,
                // Integer 5 gives 5.0.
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

                // Kept even when the price is unreadable, so the notifyLoss(0) below reaches this
                // ad and show() would still find it.
                interstitialAd = ad;
                log("start downLoad cache when queryPrice finished. ecpm is: " + price);

                // A price of exactly 0 passes this check; only the -1 from an unreadable price
                // fails it.
                if(price<0){
                    OnSdkPriceError("price is 0.");
                    notifyLoss(0);
                    return;
                }
                OnSdkPriceReady(price);
            }
        });
    }

    @Override
    public void preload() {
        // The ad was already loaded during the price query, so loading and loaded are reported
        // back to back.
        isHangUp = false;

        //通知加载状态
        onSdkAdStartLoading();

        onSdkAdLoaded();
    }

    @Override
    public void notifyWin(float ecpm) {
        log("notify_result Win : " + ecpm);
        if (interstitialAd != null) {
            interstitialAd.win((double) ecpm);
        }
    }

    @Override
    public void notifyLoss(float ecpm) {
        log("notify_result Loss : " + ecpm);
        if (interstitialAd != null) {
            interstitialAd.loss((double) ecpm, null, null);
        }
    }

    @Override
    public void destructCallback() {
        log("Destruct Callback.");

        // Pending callbacks become no-ops, and clearing isQueryingPrice lets the next query start
        // a new load immediately.
        isHangUp = true;
        isQueryingPrice = false;
    }

    @Override
    public void show() {
        super.show();

        // With no ad to show, reports a close, so the show attempt ends through the same callback
        // as a dismissed ad.
        if(interstitialAd==null) {
            onSdkAdClosed();
            return;
        }

        //绑定广告事件回调
        interstitialAd.setAdInteractionListener(new PAGInterstitialAdInteractionListener() {
            @Override
            public void onAdShowed() {
                //广告曝光
                onSdkAdShowing();
                // Pauses the game both when the ad appears and on each click.
                onPauseGameByAd();

                log("Show.");
            }

            @Override
            public void onAdClicked() {
                //广告点击
                onSdkAdClicked();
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

        //展示广告
        interstitialAd.show(activity);
    }
}
