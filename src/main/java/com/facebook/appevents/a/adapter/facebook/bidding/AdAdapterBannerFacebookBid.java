/*
 * Bids for a Facebook Audience Network banner through the Bidding Kit, then loads and shows the
 * winning bid. bidQueryPrice starts BidderTokenTask on a new thread. fetchBidderToken reads the
 * bidder token and posts ContinueQueryPriceTask to the UI thread, and continueQueryPrice asks
 * FacebookBidder for a bid, keeps it in bidResponse and reports its price. preloadCacheAd builds
 * oldAdView from that bid and loads it, swap makes it curAdView, and showCurrentAd attaches
 * curAdView. The public static invoke methods expose the private steps to code outside the class.
 */
package com.facebook.appevents.a.adapter.facebook.bidding;

import android.app.Activity;
import android.view.View;

import com.chartboost.heliumsdk.impl.BannerBidWinTask;
import com.chartboost.heliumsdk.impl.ContinueQueryPriceTask;
import com.chartboost.heliumsdk.impl.BannerBidLossTask;
import com.chartboost.heliumsdk.impl.AppUtils;
import com.chartboost.heliumsdk.impl.BidderTokenTask;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;
import com.facebook.ads.BidderTokenProvider;
import com.facebook.appevents.a.AdUtils;
import com.facebook.appevents.a.TestAdManager;
import com.facebook.appevents.a.adapter.AdAdapterBanner;
import com.facebook.appevents.a.adapter.AdPlatformAdapter;
import com.facebook.appevents.a.bidding.IAdBidding;
import com.facebook.appevents.a.cfg.AdPlatform;
import com.facebook.biddingkit.bidders.BidResponseCallback;
import com.facebook.biddingkit.bidders.BidderWithNotifier;
import com.facebook.biddingkit.facebook.bidder.FacebookBidder;
import com.facebook.biddingkit.gen.BidWithNotification;
import com.facebook.biddingkit.gen.FacebookAdBidFormat;

public class AdAdapterBannerFacebookBid extends AdAdapterBanner implements IAdBidding {


    //FaceBook bid setting
    private String appId = "";
    /**
     * The bid from the last successful query. It is null until a query succeeds and again after a
     * failed one; preloadCacheAd requires it, and the win and loss notices act on it.
     */
    private BidWithNotification bidResponse = null;
    /**
     * Replaced by a newly built bidder on every query.
     */
    private BidderWithNotifier bidderWithNotifier = null;

    //ad view
    private AdView curAdView = null;
    /**
     * The view being loaded from the latest bid; swap turns it into curAdView, and freeAd or a
     * load error destroys it.
     */
    private AdView oldAdView = null;

    /**
     * Set by destructCallback; while true, the bid and load callbacks return without storing or
     * reporting anything.
     */
    private boolean isHangUp = false;


    /**
     * Public static entry that runs the private continueQueryPrice step with a given bidder token.
     */
    public static void invokeContinueQueryPrice(AdAdapterBannerFacebookBid adapter, String bidderToken) {
        adapter.runContinueQueryPrice(bidderToken);
    }
    private void runContinueQueryPrice(String bidderToken) {continueQueryPrice(bidderToken);}


    public static void invokeFetchBidderToken(AdAdapterBannerFacebookBid adapter) {
        adapter.fetchBidderToken();
    }
    /**
     * Reads the bidder token from the activity's base context, then hands it to a task posted to
     * the UI thread, so the bid request is built there.
     */
    private void fetchBidderToken() {
        final String bidderToken = BidderTokenProvider.getBidderToken(activity.getBaseContext());
        activity.runOnUiThread(new ContinueQueryPriceTask(this, bidderToken,7));
    }


    public static void invokeNotifyWin(AdAdapterBannerFacebookBid adapter) {
        adapter.runNotifyWin();
    }
    private void runNotifyWin() {
        // Read once: a failed query on the UI thread may clear the field meanwhile.
        BidWithNotification bid = bidResponse;
        if (bid != null) {
            bid.notifyWin();
        }
    }

    public static void invokeNotifyLoss(AdAdapterBannerFacebookBid adapter) {
        adapter.runNotifyLoss();
    }
    private void runNotifyLoss() {
        // Read once: a failed query on the UI thread may clear the field meanwhile.
        BidWithNotification bid = bidResponse;
        if (bid != null) {
            bid.notifyLoss();
        }
    }


    @Override
    public void init(Activity activity, String adapterKey, String adId, int adType) {
        super.init(activity, adapterKey, adId, adType);
        AdPlatformAdapter platformAdapter = AdUtils.getAdPlatformAdapter(AdPlatform.Facebook.getPlatform());
        if (platformAdapter == null) {
            log("Platform Adapter is null, init Failed.");
            return;
        }

        log("init");

        // The platform adapter's ID list is used as the Facebook app ID for the bidder.
        this.appId = platformAdapter.getIdList();
        hideBanner();
    }

    @Override
    public void bidQueryPrice() {
        isHangUp = false;
        // init leaves appId empty when no platform adapter is found.
        if (appId.equals("")) {
            log("query price but no appId");
            return;
        }

        log("query price start");
        new Thread(new BidderTokenTask(this,7)).start();
    }

    @Override
    public void notifyWin(float price) {
        log("notify win : " + price);
        if (bidResponse != null) {
            // The notice runs on its own thread and reads bidResponse again there; a later
            // failure may have cleared it, and then no notice is sent.
            new Thread(new BannerBidWinTask(this,6)).start();
        }
    }

    @Override
    public void notifyLoss(float winPrice) {

        log("notify loss : " + winPrice);

        if (bidResponse != null) {
            new Thread(new BannerBidLossTask(this, 6)).start();
        }
    }

    private void log(String message) {
        // Each log line has the form "Facebook Bid banner: <adId> : <message>", so the output of
        // different placements can be told apart.
        String log = String.format("Facebook Bid banner: %s : %s",adId,message);
        AppUtils.log(log);
    }

    private void continueQueryPrice(String bidderToken) {

            if(bidderWithNotifier != null)bidderWithNotifier = null;
            // Each query builds a new bidder for a 320x50 banner from appId, adId and the fresh
            // token; test mode follows TestAdManager.isTestFacebook.
            bidderWithNotifier = new FacebookBidder.Builder(appId,adId,FacebookAdBidFormat.BANNER_320_50, bidderToken)
                    .setTestMode(TestAdManager.isTestFacebook)
                    .buildWithNotifier();

            bidderWithNotifier.retrieveBidWithNotificationCompleted(new BidResponseCallback() {
                @Override
                public void handleBidResponse(BidWithNotification bidWithNotification) {

                    // A response that arrives after destructCallback is dropped; the flag stays
                    // set until bidQueryPrice or preloadCacheAd clears it.
                    if(isHangUp)return;

                    if (bidWithNotification != null) {
                        // getPrice() is divided by 100 for both the log and the reported price: a
                        // bid of 250 reports 2.5.
                        double price = bidWithNotification.getPrice() / 100.0;
                        String currency = bidWithNotification.getCurrency();
                        log("query price finished with price : " + price + " with currency : " + currency);
                        bidResponse = bidWithNotification;
                        OnSdkPriceReady((float) bidWithNotification.getPrice() / 100.0F);
                    } else {
                        log("query price error with null response");
                        // Clearing the stored bid makes a following preloadCacheAd report a load
                        // error instead of loading an old bid.
                        bidResponse = null;
                        OnSdkPriceError("query price error null response");
                    }
                }

                @Override
                public void handleBidResponseFailure(String error) {
                    if(isHangUp)return;

                    log("query price error: " + error);
                    bidResponse = null;
                    OnSdkPriceError(error);
                }
            });
    }

    @Override
    public void preloadCacheAd() {

        isHangUp = false;
        // Without a stored bid, nothing is loaded and the error is reported with the no-fill flag
        // false.
        if (bidResponse == null) {
            onSdkAdLoadError(false, "没有请求好的价格数据");
        } else {
            log("start preload ad");
            onSdkAdStartLoading();

            //释放之前缓存
            freeAd();
            // If the constructor throws, oldAdView stays null because freeAd just cleared it, and
            // the null branch below reports the error.
            try {
                oldAdView = new AdView(activity, bidResponse.getPlacementId(), bidResponse.getPayload());
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (oldAdView != null) {
                startPreloadCacheAd();
            } else {
                onSdkAdLoadError(false, "facebookbidbanner_onLoadError_nullView");
            }
        }
    }

    private void startPreloadCacheAd() {
        // The bid payload is given both to the AdView constructor and to the load config through
        // withBid_2.
        oldAdView.loadAd(
                oldAdView.buildLoadAdConfig()
                        .withAdListener(new AdListener() {
                            @Override
                            public void onAdLoaded(Ad ad) {

                                if (isHangUp) {
                                    return;
                                }
                                log("Loaded.");

                                onSdkAdLoaded();
                            }

                            @Override
                            public void onError(Ad ad, AdError adError) {
                                if (isHangUp) {
                                    return;
                                }
                                log("preload ad Error(" + adError.getErrorCode() + ")" + adError.getErrorMessage());
                                // The first argument is true only for Facebook's no-fill error
                                // code; afterwards the failed view is freed, so swap cannot
                                // promote it.
                                onSdkAdLoadError(adError.getErrorCode() == AdError.NO_FILL_ERROR_CODE, "banner(" + adError.getErrorCode() + ")" + adError.getErrorMessage());

                                freeAd();
                            }

                            @Override
                            public void onAdClicked(Ad ad) {
                                // Click events are not filtered by isHangUp, so they are reported
                                // even after destructCallback.
                                log(" : Clicked.");
                                onSdkAdClicked();
                                onPauseGameByAd();
                            }

                            @Override
                            public void onLoggingImpression(Ad ad) {
                                log("Logging Impression.");
                            }
                        }).withBid_2(bidResponse.getPayload()).build_2()
        );
    }

    @Override
    public void showBanner() {
        super.showBanner();
        adLayout.setVisibility(View.VISIBLE);
        log("Show.");
    }

    @Override
    public void hideBanner() {
        super.hideBanner();
        // GONE also takes the layout out of measurement, not just out of sight.
        adLayout.setVisibility(View.GONE);
        log("Hide.");
    }

    @Override
    public void showCurrentAd() {
        log("Show.");

        // Even with no view, showing is reported, and the layout's visibility is left unchanged.
        if (curAdView == null) {
            onSdkAdShowing();
            log("Current view is null.");
            return;
        }

        addView();

        adLayout.setVisibility(View.VISIBLE);

        onSdkAdShowing();
    }

    private void addView() {
        if (isBannerWithBackgroundImage() == false) {

            this.adViewLayout.removeAllViews();
            // Index -1 appends the view to the end of the container, which was emptied just
            // before.
            adViewLayout.addView(curAdView, -1);

        } else {

            this.adViewBgLayout.removeAllViews();
            adViewBgLayout.addView(curAdView, -1);
        }
    }

    @Override
    public void swap() {

        //初始之前广告
        // A newly loaded view replaces the shown one, which is destroyed.
        if (oldAdView != null && curAdView != null) {
            curAdView.destroy();
        }
        // If no new view was loaded, curAdView becomes null, and later calls to showCurrentAd
        // attach nothing.
        curAdView = oldAdView;
        oldAdView = null;
    }

    /**
     * 销毁广告
     */
    @Override
    public void onDestroy() {
        log("Destroy.");

        if (curAdView != null) {
            curAdView.destroy();
            curAdView = null;
        }

        if (oldAdView != null) {
            oldAdView.destroy();
            oldAdView = null;
        }

        // Base cleanup runs only after both views have been destroyed.
        super.onDestroy();
    }

    @Override
    public void destructCallback() {
        log("Destruct Callback");
        // Only isHangUp is set here. This adapter keeps no in-progress flag, so each bidQueryPrice
        // with an appId starts another token fetch.
        isHangUp = true;
    }

    private void freeAd() {
        // Only the pending view is freed; the shown curAdView stays in place.
        if (oldAdView != null) {
            oldAdView.destroy();
            oldAdView = null;
        }
    }
}
