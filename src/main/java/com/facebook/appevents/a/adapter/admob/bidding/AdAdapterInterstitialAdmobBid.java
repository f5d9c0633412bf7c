/*
 * Loads and shows an AdMob interstitial won through an in-house bid. bidQueryPrice takes the next
 * GoogleBidAd from this class's static bidQuery and reports its price. preload then loads an
 * InterstitialAd from that bid's ad string, stores it and attaches the full-screen callback. show
 * displays the stored ad, or reports it closed at once if nothing is stored. Dismissal or a
 * failure to show clears the ad, so each loaded ad is shown at most once. destructCallback sets
 * isHangUp, which mutes load callbacks until bidQueryPrice or preload clears it, and notifyWin and
 * notifyLoss ping the bid's URLs with prices filled in.
 */
package com.facebook.appevents.a.adapter.admob.bidding;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.chartboost.heliumsdk.impl.Http;
import com.chartboost.heliumsdk.impl.AppUtils;
import com.facebook.appevents.a.adapter.AdAdapter;
import com.facebook.appevents.a.adapter.admob.AdAdapterAdmob;
import com.facebook.appevents.a.adapter.admob.AdAdapterAdmob.GoogleBidAd;
import com.facebook.appevents.a.bidding.IAdBidding;
import com.facebook.appevents.a.cfg.AdType;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.HashMap;
import java.util.LinkedList;

public class AdAdapterInterstitialAdmobBid extends AdAdapter implements IAdBidding {
    /**
     * Set only by a successful load; a load failure, a dismissal or a failure to show sets it back
     * to null, and show branches on it.
     */
    private InterstitialAd interstitialAd = null;

    @Override
    public void init(Activity activity, String adapterKey, String adId, int adType) {
        super.init(activity, adapterKey, adId, adType);
        AdAdapterAdmob.setInterId(adId);
    }

    @Override
    public void preload() {
        // Clearing the flag here lets this load's callbacks through even after an earlier
        // destructCallback.
        isHangUp = false;
        onSdkAdStartLoading();
        if (bid == null) {
            // With no bid taken by bidQueryPrice there is no ad string to request, so loading
            // fails at once without a network call.
            onSdkAdLoadError(false, "No Ready bid");
            return;
        }
        AdRequest request = new AdRequest.Builder()
                .setRequestAgent("gbid_for_inhouse")
                .addNetworkExtrasBundle(AdMobAdapter.class, AdAdapterAdmob.extras)
                .setAdString(bid.adString)
                .build();
        // The application context is enough for loading; the activity is needed only at show time.
        InterstitialAd.load(activity.getApplicationContext(), adId, request,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                        // A result arriving after destructCallback is ignored, so it neither
                        // stores an ad nor reports to the base class.
                        if (isHangUp)
                            return;

                        log(" Failed to load. errorMsg : " + adError.getMessage());
                        // Clearing here keeps show from displaying an ad left over from an earlier
                        // load.
                        interstitialAd = null;
                        onSdkAdLoadError(adError.getCode() == AdRequest.ERROR_CODE_NO_FILL, "【"+ adError.getCode() +"】" + adError.getMessage());
                    }

                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        if (isHangUp)
                            return;

                        interstitialAd = ad;
                        log("Loaded");
                        // The callback is attached before onSdkAdLoaded so it is in place if a
                        // show follows right away.
                        setInterstitialAdListener();
                        onSdkAdLoaded();
                    }
                });
    }

    @Override
    public void show() {
        super.show();
        if (interstitialAd != null) {
            onSdkAdShowing();
            interstitialAd.show(activity);
        }else {
            // With nothing loaded, reporting closed lets the caller continue as if the ad had run
            // and ended.
            onSdkAdClosed();
            log("Closed.");
        }
    }

    private void setInterstitialAdListener() {
        if (interstitialAd != null) {
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    log("Dismissed.");
                    // Cleared on dismissal so a later show without a new preload reports closed
                    // instead of showing the same ad again.
                    interstitialAd = null;
                    onSdkAdClosed();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    // A failure to show is reported as a close, the same as a dismissal.
                    interstitialAd = null;
                    log("Failed To Show, Close Ad.");
                    onSdkAdClosed();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    log(" Show.");
                    onPauseGameByAd();
                }

                @Override
                public void onAdImpression() {
                    log("Ad recorded an impression.");
                }

                @Override
                public void onAdClicked() {
                    log("Clicked.");
                    onSdkAdClicked();
                    onPauseGameByAd();
                }
            });
        }
    }

    private void log(final String message) {
        if (message.length() >= 3000) {
            // Same 3000-character split as the other adapters: a 3001-character message gives
            // chunkCount 1 and pieces [0,3000) and [3000,3001).
            int chunkCount = (message.length() - 1) / 3000;     // integer division
            for (int i = 0; i <= chunkCount; i++) {
                int max = 3000 * (i + 1);
                int newMax = Math.min(max, message.length());
                AppUtils.log("AdMob Interstitial Bid: " + adId + " : " + message.substring(3000 * i, newMax));
            }
        }else {
            AppUtils.log("AdMob Interstitial Bid: " + adId + " : " + message);
        }
    }

    private Bundle makeFirebaseParam() {
        Bundle loggingParam = new Bundle();
        loggingParam.putInt("ad_type", AdType.Admob_Bid_Interstitial.getType());
        loggingParam.putString("ad_id", adId);
        return loggingParam;
    }

    /* BIDDING CODE */
    public static LinkedList<GoogleBidAd> bidQuery = new LinkedList<>();
    /**
     * Bid taken by the last bidQueryPrice; it becomes null when the queue was empty, and preload,
     * notifyWin and notifyLoss then stop early.
     */
    GoogleBidAd bid = null;

    public void bidQueryPrice() {
        isHangUp = false;
        log("points size:" + bidQuery.size());
        // poll returns null on an empty queue, which turns into a price error instead of a price.
        bid = bidQuery.poll();
        if (bid != null) {
            log("price: " + bid.price + " points size:" + bidQuery.size());
            OnSdkPriceReady(bid.price);
        } else {
            OnSdkPriceError("No Ready bid");
        }
    }

    /**
     * Set by destructCallback; cleared by bidQueryPrice and preload.
     */
    private boolean isHangUp = false;
    public void destructCallback(){
        log("Destruct Callback");
        isHangUp = true;
    }

    public void notifyWin(float minPriceToWin) {
        if (bid == null)
            return;
        String sPrice = String.valueOf(minPriceToWin);
        // Every occurrence of the min-to-win placeholder is replaced with the price text, for
        // example 2.0f becomes "2.0".
        String winUrl = bid.winUrl.replace(AdAdapterAdmob.AUCTION_MIN_TO_WIN, sPrice);
        log("Win! Notify Admob");
        HashMap<String, String> formParams = new HashMap<>();
        Http.ping(winUrl, formParams);
        log("lost " + bid.lostUrl);
    }

    public void notifyLoss(float highestPrice) {
        if (bid == null)
            return;

        String sPrice = String.valueOf(highestPrice);
        // The loss placeholder gets the fixed "102" and the price placeholder gets highestPrice as
        // text.
        String lostUrl = bid.lostUrl
                .replace(AdAdapterAdmob.AUCTION_LOSS, "102")
                .replace(AdAdapterAdmob.AUCTION_PRICE, sPrice);

        log("Lost. Notify Admob");
        HashMap<String, String> formParams = new HashMap<>();
        Http.ping(lostUrl, formParams);
        log("lost " + lostUrl);
    }
}
