/*
 * Runs a bid-then-load flow for Facebook interstitial ads through the bidding kit, then loads and
 * shows the ad that the bid names. init reads the app id from the shared Facebook platform
 * adapter. bidQueryPrice gets a bidder token on a new thread and hands it to the UI thread, where
 * a bidder runs; its callback stores the bid in bidResponse and reports a price or an error.
 * preload needs that stored bid and uses its placement id and payload to build and load an
 * InterstitialAd, which show then displays. The isHangUp flag is set by destructCallback and
 * cleared by bidQueryPrice and preload; while it is set, price and load results are dropped.
 */
package com.facebook.appevents.a.adapter.facebook.bidding;

import android.app.Activity;

import com.chartboost.heliumsdk.impl.AppUtils;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.BidderTokenProvider;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.appevents.a.AdUtils;
import com.facebook.appevents.a.TestAdManager;
import com.facebook.appevents.a.adapter.AdAdapter;
import com.facebook.appevents.a.adapter.AdPlatformAdapter;
import com.facebook.appevents.a.bidding.IAdBidding;
import com.facebook.appevents.a.cfg.AdPlatform;
import com.facebook.biddingkit.bidders.BidResponseCallback;
import com.facebook.biddingkit.bidders.BidderWithNotifier;
import com.facebook.biddingkit.facebook.bidder.FacebookBidder;
import com.facebook.biddingkit.gen.BidWithNotification;
import com.facebook.biddingkit.gen.FacebookAdBidFormat;

public class AdAdapterInterstitialFacebookBid extends AdAdapter implements IAdBidding {
    //#区域SDK字段
    private String appId = "";
    /**
     * Holds the ad built by the latest preload; freeAd destroys it on the next preload, on
     * dismissal or in onDestroy, and show treats null as nothing to show.
     */
    private InterstitialAd interstitialBid = null;
    /**
     * Last successful bid, set by handleBidResponse and cleared on a null response or a failure;
     * preload, notifyWin and notifyLoss all read it.
     */
    private BidWithNotification bidResponse = null;

    //#是否正在挂起，如果当前调用挂起了，该字段为true
    private boolean isHangUp = false;

    //#解除绑定
    @Override
    public void destructCallback() {
        log("Destruct Callback");
        // Only the price callbacks and the onAdLoaded and onError callbacks check this flag;
        // clicks, display and dismissal are still passed on.
        isHangUp = true;
    }

    //#初始化
    @Override
    public void init(Activity activity, String adapterKey, String adId, int adType) {
        super.init(activity, adapterKey, adId, adType);

        // If the Facebook platform adapter is missing, appId stays empty and bidQueryPrice later
        // returns without querying.
        AdPlatformAdapter platformAdapter = AdUtils.getAdPlatformAdapter(AdPlatform.Facebook.getPlatform());
        if (platformAdapter == null) {
            log("Platform Adapter is null, init Failed.");
            return;
        }

        log("init");

        //facebook只需要一个app id
        appId = platformAdapter.getIdList();
    }

    //#释放广告对象
    private void freeAd() {
        // The null check lets freeAd be called any number of times, and clearing the field sends a
        // later show to its closed branch.
        if (interstitialBid != null) {
            interstitialBid.destroy();
            interstitialBid = null;
        }
    }

    //#请求广告价格信息
    //#回调OnSdkPriceReady/OnSdkPriceError
    @Override
    public void bidQueryPrice() {
        // Cleared first so that the callbacks of this new query are delivered even after an
        // earlier destructCallback.
        isHangUp = false;

        // Returns without calling either OnSdkPriceReady or OnSdkPriceError.
        if (appId.equals("")) {
            log("query price but no appId");
            return;
        }

        log("query price start");

        // The token is fetched on this fresh thread, and runQueryPriceToken then posts the bid
        // step back to the UI thread.
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                runQueryPriceToken();
            }
        });
        t.start();
    }

    //#运行查询价格Token
    private void runQueryPriceToken() {
        //开始取出价格
        final String bidderToken = BidderTokenProvider.getBidderToken(activity.getBaseContext());
        // The bidder is built and started on the UI thread, with the token fetched by the calling
        // thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                runQueryPrice(bidderToken);
            }
        });
    }

    //#SwitchRunnable case 4: the token step on a worker thread
    public static void invokeRunQueryPriceToken(AdAdapterInterstitialFacebookBid adapter) {
        // Runs the token fetch on the caller's own thread instead of starting a new one; the bid
        // step is still posted to the UI thread.
        adapter.runQueryPriceToken();
    }

    //#运行查询价格
    private void runQueryPrice(String bidderToken) {
        continueQueryPrice(bidderToken);
    }

    //#继续请求广告价格信息
    private void continueQueryPrice(String bidderToken) {
        //取出价格
        final BidderWithNotifier bidder = new FacebookBidder.Builder(appId, adId, FacebookAdBidFormat.INTERSTITIAL, bidderToken)
                .setTestMode(TestAdManager.isTestFacebook).buildWithNotifier();

        // The bidder is local, so nothing keeps it after this call; exactly one of the two
        // handlers below reports the outcome.
        bidder.retrieveBidWithNotificationCompleted(new BidResponseCallback() {
            @Override
            public void handleBidResponse(BidWithNotification bidResponse) {
                // A result that arrives after destructCallback is dropped, so no price callback
                // fires and bidResponse keeps its old value.
                if (isHangUp) {
                    return;
                }

                if (bidResponse != null) {
                    //保存返回的信息有用数据
                    log("query price finished with price : " + bidResponse.getPrice() / 100.0 + " with currency : " + bidResponse.getCurrency());
                    AdAdapterInterstitialFacebookBid.this.bidResponse = bidResponse;
                    // The price is divided by 100 for reporting: a getPrice of 250 gives 2.5f here
                    // and 2.5 in the log line above.
                    AdAdapterInterstitialFacebookBid.this.OnSdkPriceReady((float) bidResponse.getPrice() / 100.0f);
                } else {
                    log("query price error with null response");
                    AdAdapterInterstitialFacebookBid.this.bidResponse = null;
                    AdAdapterInterstitialFacebookBid.this.OnSdkPriceError("query price error null response");
                }
            }

            @Override
            public void handleBidResponseFailure(String err) {
                if (isHangUp) {
                    return;
                }

                log("query price error: " + err);
                // This clears the outer field, since this method has no parameter of that name, so
                // a later preload fails at once.
                bidResponse = null;
                OnSdkPriceError(err);
            }
        });
    }

    //#通知展位竞败
    @Override
    public void notifyLoss(float price) {
        log("notify loss : " + price);

        // Reads the field once into a local, so the worker thread notifies this bid even if a
        // later query replaces or clears the field; with no bid, nothing is sent.
        final BidWithNotification bid = bidResponse;
        if (bid != null) {
            Thread t = new Thread(new Runnable() {
                @Override
                public void run() {
                    runNotifyLoss(bid);
                }
            });
            t.start();
        }
    }

    //#运行竞败
    private void runNotifyLoss(BidWithNotification bid) {
        bid.notifyLoss();
    }

    //#通知展位竞胜
    @Override
    public void notifyWin(float price) {
        log("notify win : " + price);

        // Same single read as in notifyLoss, so the notice goes to the bid that is stored at this
        // moment.
        final BidWithNotification bid = bidResponse;
        if (bid != null) {
            Thread t = new Thread(new Runnable() {
                @Override
                public void run() {
                    runNotifyWin(bid);
                }
            });
            t.start();
        }

    }

    //#运行竞胜
    private void runNotifyWin(BidWithNotification bid) {
        bid.notifyWin();
    }

    //#预加载广告
    //#回调OnSdkAdStartLoading/OnSdkAdLoaded/OnSdkAdLoadError
    @Override
    public void preload() {
        isHangUp = false;

        // Loading needs the placement id and payload of a stored bid; without one, the load fails
        // at once with no-fill set to false.
        if (bidResponse == null) {
            onSdkAdLoadError(false, "没有请求好的价格数据");
            return;
        }

        log("start preload ad");

        // Destroys any earlier ad before a new one replaces the field.
        freeAd();

        //新建广告加载对象
        interstitialBid = new InterstitialAd(activity, bidResponse.getPlacementId());

        //设置广告回调函数
        InterstitialAd.InterstitialLoadAdConfig loadAdConfig = interstitialBid.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
            // Clicks are not gated by isHangUp and also pause the game.
            @Override
            public void onAdClicked(Ad ad) {
                onSdkAdClicked();
                onPauseGameByAd();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                if (isHangUp) {
                    return;
                }

                onSdkAdLoaded();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                if (isHangUp) {
                    return;
                }

                // No-fill is true only for the SDK's no-fill code; every other error code is
                // reported with false.
                boolean isNoFill = adError.getErrorCode() == AdError.NO_FILL_ERROR_CODE;
                onSdkAdLoadError(isNoFill, "【" + adError.getErrorCode() + "】" + adError.getErrorMessage());
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Freeing on dismissal sets the field to null, so a second show reports closed.
                freeAd();
                onSdkAdClosed();
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
                onPauseGameByAd();
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                log("Impression");
            }
        }).withBid_2(bidResponse.getPayload()).build_2();

        // The load is started before onSdkAdStartLoading is reported, and its results arrive
        // through the listener above.
        interstitialBid.loadAd(loadAdConfig);

        onSdkAdStartLoading();
    }

    //#展示广告
    @Override
    public void show() {
        // With no ad object (never preloaded, dismissed or destroyed), this reports closed right
        // away.
        if (interstitialBid != null) {
            onSdkAdShowing();
            interstitialBid.show();
        } else {
            onSdkAdClosed();
        }
    }

    //#展示广告
    @Override
    public void showWithAlpha(float alpha) {
        // The alpha value is ignored.
        show();
    }

    //#释放广告对象
    @Override
    public void onDestroy() {
        // The ad is destroyed before the base class is torn down.
        freeAd();
        super.onDestroy();
    }

    private void log(String message) {
        // Every line is tagged with the ad id, in the form "Facebook Bid inter: <adId> :
        // <message>".
        AppUtils.log(String.format("Facebook Bid inter: %s : %s", adId, message));
    }
}
