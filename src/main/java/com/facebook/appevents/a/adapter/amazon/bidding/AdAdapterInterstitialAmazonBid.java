/*
 * Runs one full-screen ad through the same bid-then-load cycle. bidQueryPrice requests a bid and
 * reports its encoded price, preload builds an lq from the stored bid and fetches it, and show
 * hands that lq to DTBInterstitialActivity through the static lq.c map. isQueryingPrice drops
 * overlapping queries. isHangUp is set by destructCallback and cleared by each query or preload,
 * and while set it makes late load and price callbacks return early. Each path of show ends in an
 * activity launch or in onSdkAdClosed.
 */
package com.facebook.appevents.a.adapter.amazon.bidding;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.amazon.device.ads.DTBInterstitialActivity;
import com.chartboost.heliumsdk.impl.b4;
import com.chartboost.heliumsdk.impl.f;
import com.chartboost.heliumsdk.impl.f4;
import com.chartboost.heliumsdk.impl.gd1;
import com.chartboost.heliumsdk.impl.gu0;
import com.chartboost.heliumsdk.impl.kq;
import com.chartboost.heliumsdk.impl.kr;
import com.chartboost.heliumsdk.impl.lq;
import com.chartboost.heliumsdk.impl.lr;
import com.chartboost.heliumsdk.impl.mq;
import com.chartboost.heliumsdk.impl.mr;
import com.chartboost.heliumsdk.impl.AppUtils;
import com.chartboost.heliumsdk.impl.vy;
import com.facebook.appevents.a.adapter.AdAdapter;
import com.facebook.appevents.a.bidding.IAdBidding;

public class AdAdapterInterstitialAmazonBid extends AdAdapter implements IAdBidding {

    /**
     * Last successful bid; a failed query sets it to null, and preload reads it without clearing
     * it.
     */
    private lr bidResponse;
    /**
     * Ad built by the last preload. freeAd only drops this reference, and show reads it without
     * clearing it, so the same ad can be shown again.
     */
    private lq interstitial;

    private boolean isQueryingPrice = false;
    private boolean isHangUp = false;

    @Override
    public void init(Activity activity, String adapterKey, String adId, int adType) {
        super.init(activity, adapterKey, adId, adType);
    }

    private void log(String message) {
        AppUtils.log("Amazon Interstitial Bid : " + adId + " : " + message);
    }

    /**
     * Setting isHangUp makes the load and price callbacks return early. Clearing isQueryingPrice
     * lets the next bidQueryPrice start at once, even if the old request later answers.
     */
    @Override
    public void destructCallback() {
        log("Destruct Callback");
        isHangUp = true;
        isQueryingPrice = false;
    }

    @Override
    public void bidQueryPrice() {

        isHangUp = false;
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
        log("Amazon query price start");

        kr loader = new kr();
        // Unlike the banner, the size comes from the nested mr.a, built from adapterKey alone.
        mr adSize = new mr.a(adapterKey);
        loader.e(adSize);

        loader.c(new kq() {

            @Override
            public void onFailure(@NonNull b4 adError) {
                if (isHangUp) {
                    AppUtils.log("Amazon hang up");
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
                log(" query price finished with encoding price : "+price);
                OnSdkGotEncryptCPM(price);

                bidResponse = adResponse;
                isQueryingPrice = false;
            }
        });
    }

    @Override
    public void preload() {

        isHangUp = false;

        // Without a stored bid the load fails at once and the previous interstitial is kept.
        if (bidResponse == null) {
            log("preloading ad error, no ready price data.");
            onSdkAdLoadError(false, "Amazon no ready price data");
            return;
        }
        log("preloading ad.");
        freeAd();

        interstitial = new lq(activity, new mq() {

            @Override
            public void onAdLoaded(View v) {
                if (isHangUp) {
                    return;
                }

                log("loaded.");
                onSdkAdLoaded();
            }

            @Override
            public void onAdClicked(View v) {
                log("clicked.");
                onSdkAdClicked();
                onPauseGameByAd();
            }

            @Override
            public void onAdFailed(View v) {
                if (isHangUp) {
                    return;
                }
                log("load Ad Failed.");
                // Unlike the banner, a failed load keeps interstitial set, so show would still try
                // to present it.
                onSdkAdLoadError(false, "load fail");
            }

            @Override
            public void onAdOpen(View v) {
                onPauseGameByAd();
                log("showing.");
            }

            @Override
            public void onAdClosed(View v) {
                log("closed.");
                onSdkAdClosed();
            }

            @Override
            public void onAdLeftApplication(View v) {
                log("leave app.");
                onPauseGameByAd();
            }

            @Override
            public void onImpressionFired(View v) {
                log("onImpressionFired.");
            }

            @Override
            public void onVideoCompleted(View v) {

            }
        });

        // The bid Bundle is passed to the fetch on interstitial.b together with its
        // "bid_html_template" string, or an empty string when the key is absent.
        Bundle adherenceMeta = bidResponse.e();
        try {
            interstitial.b.e(adherenceMeta, adherenceMeta.getString("bid_html_template", ""));
        } catch (RuntimeException e) {
            gu0.k(vy.c);
            f.a(1, 1, "Fail to execute fetchAd method with extraData argument", e);
            onSdkAdStartLoading();
            onSdkAdLoadError(false, "load fail");
            return;
        }
        log("preloading ad");
        onSdkAdStartLoading();
    }

    private void freeAd() {
        if (interstitial != null) {
            interstitial = null;
        }
    }

    @Override
    public void show() {
        if (interstitial != null) {
            // Showing is reported before the launch is tried, so it still fires when no controller
            // exists or the launch throws; a close follows then.
            onSdkAdShowing();
            lq currentInterstitial = interstitial;
            Context context = currentInterstitial.a;
            try {
                // When interstitial.b.getController() is null nothing launches, and the showing
                // just reported is followed by a close.
                if (currentInterstitial.b.getController() == null) {
                    gu0.k(vy.c);
                    f.a(1, 1, "There is no controller before showing the interstitial ad", null);
                    onSdkAdClosed();
                } else {
                    Intent intent = new Intent(context, DTBInterstitialActivity.class);
                    // the interstitial activity looks the ad up by this hash code
                    Integer cacheKey = currentInterstitial.hashCode();
                    // Storing the ad under the same code as the intent extra must happen before
                    // startActivity; currentInterstitial.a() also runs before the launch.
                    lq.c.put(cacheKey, currentInterstitial);
                    intent.putExtra("INTERSTITIAL_CACHE_KEY", currentInterstitial.hashCode());
                    currentInterstitial.a();
                    context.startActivity(intent);
                }
            } catch (RuntimeException e) {
                gu0.k(vy.c);
                f.a(1, 1, "Fail to execute show method", e);
                onSdkAdClosed();
            }
        } else {
            // With no preloaded ad, only a close is reported, with no showing event before it.
            onSdkAdClosed();
        }
    }

    /**
     * Win and loss notices are only logged; neither price is used.
     */
    @Override
    public void notifyWin(float price) {
        log("notify win.");
    }

    @Override
    public void notifyLoss(float highestPrice) {
        log("notify loss.");
    }
}
