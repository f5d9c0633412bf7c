/*
 * Drives one banner through a bid-then-load cycle for a mediation layer. bidQueryPrice asks for a
 * bid and reports its encoded price. preloadCacheAd builds a view from the stored bid into
 * oldAdView, swap exchanges it with curAdView, and showCurrentAd attaches curAdView to the layout.
 * Two flags guard the asynchronous callbacks: isQueryingPrice drops overlapping queries, and
 * isHangUp makes late results return early. destructCallback sets isHangUp, and each new query or
 * preload clears it. The expected order is query, preload, swap, show.
 */
package com.facebook.appevents.a.adapter.amazon.bidding;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.chartboost.heliumsdk.impl.b4;
import com.chartboost.heliumsdk.impl.f4;
import com.chartboost.heliumsdk.impl.gd1;
import com.chartboost.heliumsdk.impl.jq;
import com.chartboost.heliumsdk.impl.kq;
import com.chartboost.heliumsdk.impl.kr;
import com.chartboost.heliumsdk.impl.lr;
import com.chartboost.heliumsdk.impl.mr;
import com.chartboost.heliumsdk.impl.or;
import com.chartboost.heliumsdk.impl.AppUtils;
import com.facebook.appevents.a.adapter.AdAdapterBanner;
import com.facebook.appevents.a.bidding.IAdBidding;

public class AdAdapterBannerAmazonBid extends AdAdapterBanner implements IAdBidding {

    /**
     * Last successful bid. preloadCacheAd needs it, a failed query clears it to null, and a
     * successful preload does not consume it.
     */
    private lr bidResponse;
    /**
     * View being displayed; only swap moves a view into this slot.
     */
    private or curAdView = null;
    /**
     * View being preloaded. freeAd destroys whatever was here before each preload and after a
     * failed load, so after swap the previously shown view is the one freed next.
     */
    private or oldAdView = null;

    /**
     * True from the start of a query until its callback runs or destructCallback resets it; while
     * true, further queries return without calling back.
     */
    private boolean isQueryingPrice = false;
    private boolean isHangUp = false;

    @Override
    public void init(Activity activity, String adapterKey, String adId, int adType) {
        super.init(activity, adapterKey, adId, adType);
        hideBanner();
    }

    private void log(String message) {
        AppUtils.log("Amazon Banner Bid : " + adId + " : " + message);
    }

    @Override
    public void hideBanner() {
        adLayout.setVisibility(View.GONE);
        log("Hide.");
    }

    @Override
    public void showBanner() {
        adLayout.setVisibility(View.VISIBLE);
        log("Show.");
    }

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
        super.onDestroy();
    }

    @Override
    public void destructCallback() {
        log("Destruct Callback.");
        // Late SDK callbacks check isHangUp and return early. After this, no load or price events
        // reach the mediation layer until bidQueryPrice or preloadCacheAd clears the flag.
        isHangUp = true;
        isQueryingPrice = false;
    }

    @Override
    public void bidQueryPrice() {
        isHangUp = false;
        log("bid queryPrice");

        if (!f4.c()) {
            log("Amazon SDK init fail");
            OnSdkPriceError("query price fail : Amazon SDK init fail");
            return;
        }

        if (isQueryingPrice) {
            log("requesting, waiting for last query finish");
            return;
        }

        isQueryingPrice = true;

        log("query price start");
        kr loader = new kr();

        mr adSize = new mr(320, 50, 1, adapterKey);

        loader.e(adSize);

        loader.c(new kq() {

            @Override
            public void onFailure(@NonNull b4 adError) {
                if (isHangUp) {
                    log("hang up");
                    return;
                }
                isQueryingPrice = false;
                bidResponse = null;
                log("fail to load Amazon bid : " + adError.b);
                OnSdkPriceError("query price fail : " + adError.b);
            }

            @Override
            public void onSuccess(@NonNull lr adResponse) {
                if (isHangUp) {
                    return;
                }

                String price = gd1.d(adResponse);
                log("query price finished with encoding price : "+price);
                // The price is reported before bidResponse is stored, so a load triggered from that
                // callback would still see the previous response.
                OnSdkGotEncryptCPM(price);
                bidResponse = adResponse;
                isQueryingPrice = false;
            }
        });
    }

    @Override
    public void preloadCacheAd() {

        isHangUp = false;

        // Without a stored bid the load fails at once, before any old view is freed.
        if (bidResponse == null) {
            onSdkAdLoadError(false, "no ready price data");
            log("preloading ad error");
            return;
        }

        freeAd();

        oldAdView = new or(activity, new jq() {

            @Override
            public void onAdLoaded(View v) {
                if (isHangUp) {
                    return;
                }

                log("loaded");
                onSdkAdLoaded();
            }

            @Override
            public void onAdClicked(View v) {
                log("clicked");
                onSdkAdClicked();

            }

            @Override
            public void onAdFailed(View v) {
                if (isHangUp) {
                    return;
                }
                log("load ad failed");
                onSdkAdLoadError(false, "load fail");
                // The failed view is destroyed, so oldAdView becomes null and a later swap puts
                // null into curAdView.
                freeAd();
            }

            @Override
            public void onAdOpen(View v) {
                log("open");

            }

            @Override
            public void onAdClosed(View v) {
                log("close");
                onSdkAdClosed();
            }

            @Override
            public void onAdLeftApplication(View v) {
                log("leave app");
                onPauseGameByAd();
            }

            @Override
            public void onImpressionFired(View v) {
                log("onImpressionFired");
            }
        });
        log("preloading ad.");
        // The stored bid's Bundle drives the view's fetch, and the same bid can be reused by a
        // later preload.
        Bundle adherenceMeta = bidResponse.e();
        oldAdView.e(adherenceMeta, null);
        onSdkAdStartLoading();
    }

    private void freeAd() {
        if (oldAdView != null) {
            oldAdView.destroy();
            oldAdView = null;
        }
    }

    @Override
    public void swap() {
        log("Swap.");
        or tmp = curAdView;
        curAdView = oldAdView;
        oldAdView = tmp;
    }

    @Override
    public void showCurrentAd() {

        // The showing event is still sent, but nothing is added and the layout's visibility is
        // left unchanged.
        if (curAdView == null) {
            onSdkAdShowing();
            log("Current view is null.");
            return;
        }

        log("show.");

        addView();
        adLayout.setVisibility(View.VISIBLE);

        onSdkAdShowing();
    }

    private void addView() {
        log("add View");
        // The view goes into adViewBgLayout when isBannerWithBackgroundImage() is true, else into
        // adViewLayout. Either container is cleared first so only one banner is attached.
        if (!isBannerWithBackgroundImage()) {
            adViewLayout.removeAllViews();
            adViewLayout.addView(curAdView, -1);
        } else {
            adViewBgLayout.removeAllViews();
            adViewBgLayout.addView(curAdView, -1);
        }
    }

    @Override
    public void notifyWin(float price) {
        log("notify win.");
    }

    @Override
    public void notifyLoss(float highestPrice) {
        log("notify loss.");
    }

}
