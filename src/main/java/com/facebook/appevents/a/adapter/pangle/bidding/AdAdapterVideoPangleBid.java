/*
 * Runs a Pangle rewarded video as a bidder. bidQueryPrice drops the previous ad, loads a new one
 * and reports its "price" extra, or an error; notifyWin and notifyLoss pass the auction result to
 * that ad. preload only reports loading status, and show binds the listener and plays the ad.
 * isAdRewardGot is reset at each query and set by the reward callbacks, so each dismissal is
 * reported either as a reward or as a close. isQueryingPrice, isHangUp and queryIndex keep stale
 * or overlapping load callbacks from acting.
 */
package com.facebook.appevents.a.adapter.pangle.bidding;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdLoadListener;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedRequest;
import com.chartboost.heliumsdk.impl.AppUtils;
import com.facebook.appevents.a.adapter.AdAdapter;
import com.facebook.appevents.a.bidding.IAdBidding;

public class AdAdapterVideoPangleBid extends AdAdapter implements IAdBidding {
    /**
     * Set only by a successful load and nulled when each new query starts; win, loss, show and the
     * listener all use it.
     */
    private PAGRewardedAd videoAd = null;  //广告缓存

    private boolean isQueryingPrice = false;         //出价流程是否正在加载
    private boolean isHangUp = false;                //广告是否被挂起
    /** Numbers each query, so callbacks of an abandoned one are told apart from the current one. */
    private int queryIndex = 0;
    /**
     * Read on dismissal to choose between the reward report and the close report.
     */
    private boolean isAdRewardGot = false;           //广告是否获得奖励

    private void log(String msg){
        AppUtils.log("Pangle Video Bid : " + adId + " : " + msg);
    }

    @Override
    public void init(Activity activity, String adapterKey, String adId, int adType) {
        super.init(activity, adapterKey, adId, adType);

        log("Init.");
    }

    @Override
    public void bidQueryPrice() {
        isHangUp = false;
        // Reset here, not in show(), so it reflects only reward callbacks received since this
        // query began.
        isAdRewardGot = false;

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

        // Claimed only after both early returns, so a failed SDK check never blocks the next
        // query.
        isQueryingPrice = true;
        //每次重新出价的时候，干掉上次的 cacheAd
        videoAd = null;

        log("Query price start.");

        // Dropping the previous ad means a win or loss notice that arrives mid-load finds null and
        // is skipped.
        PAGRewardedRequest request = new PAGRewardedRequest();
        // A callback whose captured number no longer equals queryIndex belongs to an abandoned
        // query and returns.
        final int query = ++queryIndex;
        PAGRewardedAd.loadAd(adId, request, new PAGRewardedAdLoadListener() {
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
            public void onAdLoaded(PAGRewardedAd ad) {
                // Ignored callbacks leave isQueryingPrice as the hang-up or the newer query set
                // it.
                if(isHangUp || query != queryIndex) return;

                isQueryingPrice = false;
                if(ad==null) {
                    OnSdkPriceError("video null when loaded");
                    log("video is null.");
                    return;
                }

                //广告获得价格
                Object priceObj = ad.getMediaExtraInfo().get("price");
                // Stays -1 when "price" is absent or not a Double, Float or Integer; for example,
                // Double 0.8 gives 0.8.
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

                // Stored before the check below, so notifyLoss(0) reaches this ad even when its
                // price is unreadable.
                videoAd = ad;
                log("start downLoad cache when queryPrice finished. ecpm is: " + price);

                // A price of exactly 0 passes this check; only the -1 from an unreadable price
                // fails it.
                if(price<0) {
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
        // No request is made here; the ad was already loaded while the price was queried.
        isHangUp = false;

        //通知加载状态
        onSdkAdStartLoading();

        onSdkAdLoaded();
    }

    @Override
    public void notifyWin(float ecpm) {
        log("notify_result Win : " + ecpm);

        if (videoAd != null) {
            videoAd.win((double) ecpm);
        }
    }

    @Override
    public void notifyLoss(float ecpm) {
        log("notify_result Loss : " + ecpm);

        if (videoAd != null) {
            videoAd.loss((double) ecpm, null, null);
        }
    }

    @Override
    public void destructCallback() {
        log("Destruct Callback.");

        // Pending callbacks become no-ops, and the next bidQueryPrice can start a fresh load
        // immediately.
        isHangUp = true;
        isQueryingPrice = false;
    }

    private void bindAdListener(PAGRewardedAd ad) {
        ad.setAdInteractionListener(new PAGRewardedAdInteractionListener() {
            @Override
            public void onAdShowed() {
                //广告曝光
                onSdkAdShowing();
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
                if (isAdRewardGot) {
                    // A dismissal reports only one event, the reward or the close, never both.
                    log("Video reward verify");
                    onSdkVideoAdRewardGot();
                } else {
                    log("Closed.");
                    onSdkAdClosed();
                }
            }

            @Override
            public void onUserEarnedReward(PAGRewardItem pagRewardItem) {
                // The last reward callback before dismissal decides the outcome: a later failure
                // clears this flag again.
                isAdRewardGot = true;
            }

            @Override
            public void onUserEarnedRewardFail(int code, String msg) {
                isAdRewardGot = false;
            }
        });
    }

    @Override
    public void show() {
        // super.show runs first, even when there is no ad to play.
        super.show();

        // With no ad to play, reports a close, so the show ends through the same path as an
        // unrewarded dismissal.
        if(videoAd==null) {
            onSdkAdClosed();
            return;
        }

        // Bound right before playing, so the events from this show reach the current ad's
        // listener.
        bindAdListener(videoAd);

        //展示广告
        videoAd.show(activity);
    }
}
