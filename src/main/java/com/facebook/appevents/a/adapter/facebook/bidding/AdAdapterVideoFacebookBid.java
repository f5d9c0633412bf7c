/*
 * Runs the same bid-then-load flow as the interstitial adapter, but for Facebook rewarded video
 * shown as a rewarded interstitial. bidQueryPrice gets a bidder token on a new thread, then runs a
 * bidder on the UI thread, and this bidder is kept in a field. Its callback stores the bid and
 * reports the price. preload builds a RewardedVideoAd from the stored bid, and the load fails if
 * caching fails. isAdRewardGot is reset before each load and read when the video closes, so it
 * chooses between the reward and closed callbacks. isHangUp silences price and load results after
 * destructCallback until the next query or preload.
 */
package com.facebook.appevents.a.adapter.facebook.bidding;

import android.app.Activity;

import com.chartboost.heliumsdk.impl.AppUtils;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdExperienceType;
import com.facebook.ads.BidderTokenProvider;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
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

public class AdAdapterVideoFacebookBid extends AdAdapter implements IAdBidding {
    //#区域SDK字段
    private RewardedVideoAd rewardedVideoBid = null;
    private String appId = "";
    /**
     * The bidder of the most recent query, replaced each time continueQueryPrice runs.
     */
    private BidderWithNotifier bidderWithNotifier = null;
    /**
     * Last successful bid, set on a non-null response and cleared on a null response or a failure;
     * preload and the win and loss notices read it.
     */
    private BidWithNotification bidResponse = null;

    /**
     * Reset to false just before each load, set when the video completes and read when it closes.
     */
    private boolean isAdRewardGot = false;
    /**
     * Set by destructCallback and cleared by bidQueryPrice and preload; only the price, onAdLoaded
     * and onError callbacks check it.
     */
    private boolean isHangUp = false;

    //#初始化
    @Override
    public void init(Activity activity, String adapterKey, String adId, int adType) {
        super.init(activity, adapterKey, adId, adType);

        AdPlatformAdapter platformAdapter = AdUtils.getAdPlatformAdapter(AdPlatform.Facebook.getPlatform());
        if (platformAdapter == null) {
            log("Platform Adapter is null, init Failed.");
            return;
        }

        log("init");
        // appId is only assigned here, so if the platform adapter is missing it stays empty and
        // bidQueryPrice returns without a query.
        appId = platformAdapter.getIdList();
    }

    //#解除绑定
    @Override
    public void destructCallback() {
        log("Destruct Callback");
        // Click, impression, completion and close events still reach the base class after this.
        isHangUp = true;
    }

    //#释放广告对象
    private void freeAd() {
        // Safe to call when nothing is loaded; clearing the field means the next preload starts
        // from an empty slot.
        if (rewardedVideoBid != null) {
            rewardedVideoBid.destroy();
            rewardedVideoBid = null;
        }
    }

    //#请求广告价格信息
    //#回调OnSdkPriceReady/OnSdkPriceError
    @Override
    public void bidQueryPrice() {
        // Cleared so that results of this new query are delivered after an earlier
        // destructCallback.
        isHangUp = false;

        // Returns without reporting a price or an error.
        if (appId.equals("")) {
            log("query price but no appId");
            return;
        }

        log("query price start");

        // The token is fetched on this new thread, and the bid itself is then posted to the UI
        // thread.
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
        // Hands the token to the UI thread, where the bidder is built and started.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                runQueryPrice(bidderToken);
            }
        });
    }

    //#运行查询价格
    private void runQueryPrice(String bidderToken) {
        // Thin step between the UI-thread post and the bidder setup.
        continueQueryPrice(bidderToken);
    }

    //#继续请求广告价格信息
    private void continueQueryPrice(String bidderToken) {
        //取出价格
        if (null != bidderWithNotifier) {
            bidderWithNotifier = null;
        }
        // The new bidder replaces the field, so any earlier bidder is no longer kept by this
        // adapter.
        bidderWithNotifier = new FacebookBidder.Builder(appId, adId, FacebookAdBidFormat.REWARDED_VIDEO, bidderToken)
                .setTestMode(TestAdManager.isTestFacebook).buildWithNotifier();

        bidderWithNotifier.retrieveBidWithNotificationCompleted(new BidResponseCallback() {
            @Override
            public void handleBidResponse(BidWithNotification bidResponse) {
                // A late result after destructCallback is dropped, and bidResponse keeps its old
                // value.
                if (isHangUp) {
                    return;
                }

                if (bidResponse != null) {
                    //保存返回的信息有用数据
                    log("query price finished with price : " + bidResponse.getPrice() / 100.0 + " with currency : " + bidResponse.getCurrency());
                    AdAdapterVideoFacebookBid.this.bidResponse = bidResponse;
                    // The price is divided by 100: a getPrice of 300 reports 3.0f.
                    AdAdapterVideoFacebookBid.this.OnSdkPriceReady((float) bidResponse.getPrice() / 100.f);
                } else {
                    log("query price error with null response");
                    AdAdapterVideoFacebookBid.this.bidResponse = null;
                    AdAdapterVideoFacebookBid.this.OnSdkPriceError("query price error null response");
                }
            }

            @Override
            public void handleBidResponseFailure(String err) {
                if (isHangUp) {
                    return;
                }

                log("query price error: " + err);
                // Clears the outer field, since no parameter of that name is in scope here, so the
                // next preload fails at once.
                bidResponse = null;
                OnSdkPriceError(err);
            }
        });
    }

    //#通知展位竞败
    @Override
    public void notifyLoss(float price) {
        log("notify loss : " + price);

        // A single read into a local, so the worker thread reports on this bid even if the field
        // changes later; with no bid, nothing is sent.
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
        // Runs on a worker thread with the bid read in notifyLoss, which a later failure may clear.
        bid.notifyLoss();
    }

    //#通知展位竞胜
    @Override
    public void notifyWin(float price) {
        log("notify win : " + price);

        // Same single read as in notifyLoss, here used for the win notice.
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

        // Without a stored bid there is no placement id or payload, so the load fails at once with
        // no-fill set to false.
        if (bidResponse == null) {
            onSdkAdLoadError(false, "没有请求好的价格数据");
            return;
        }

        log("start preload ad");
        // Destroys the previous video before a new one replaces the field.
        freeAd();

        //新建广告加载对象
        rewardedVideoBid = new RewardedVideoAd(this.activity, bidResponse.getPlacementId());

        //设置广告回调函数
        RewardedVideoAd.RewardedVideoLoadAdConfig loadAdConfig = rewardedVideoBid.buildLoadAdConfig()
                .withAdListener(new RewardedVideoAdListener() {
                    // Load results after destructCallback are dropped.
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

                        // Only the SDK's no-fill code counts as no fill; every other code is
                        // reported with false.
                        boolean isNoFill = adError.getErrorCode() == AdError.NO_FILL_ERROR_CODE;
                        onSdkAdLoadError(isNoFill, "【" + adError.getErrorCode() + "】" + adError.getErrorMessage());
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        // Clicks are reported and pause the game, whether or not the flag is set.
                        onSdkAdClicked();
                        onPauseGameByAd();
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        // The game is paused when the impression is logged.
                        onPauseGameByAd();
                    }


                    @Override
                    public void onRewardedVideoCompleted() {
                        // Completion only records the reward; it is reported when the video
                        // closes.
                        isAdRewardGot = true;
                    }

                    @Override
                    public void onRewardedVideoClosed() {
                        // Exactly one of the two callbacks fires per close: the reward callback if
                        // the video completed, the closed callback otherwise.
                        if (isAdRewardGot) {
                            onSdkVideoAdRewardGot();
                        } else {
                            onSdkAdClosed();
                        }

                        // Freed after the close is reported, so a later show needs a new preload.
                        freeAd();
                    }
                }).withBid_2(bidResponse.getPayload()).withFailOnCacheFailureEnabled(true)
                .withAdExperience(AdExperienceType.AD_EXPERIENCE_TYPE_REWARDED_INTERSTITIAL).build_2();

        // Reset just before loading, so a completion from an earlier video cannot grant a reward
        // for this one.
        isAdRewardGot = false;
        // The load uses the bid payload set above, and its results arrive through the listener.
        rewardedVideoBid.loadAd(loadAdConfig);

        // Start of loading is reported after loadAd has been called.
        onSdkAdStartLoading();
    }

    //#展示广告
    @Override
    public void show() {
        // Reports showing before asking the SDK to display the loaded video.
        onSdkAdShowing();
        rewardedVideoBid.show();
    }

    private void log(String message) {
        // Every line is tagged with the ad id, in the form "Facebook Bid video: <adId> :
        // <message>".
        AppUtils.log(String.format("Facebook Bid video: %s : %s", adId, message));
    }
}
