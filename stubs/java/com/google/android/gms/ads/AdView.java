// Stand-in for Google Mobile Ads: banner view. A load reports loaded; a paid event follows once the loaded view is on screen.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.ViewGroup;

public class AdView extends ViewGroup {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;
    private OnPaidEventListener paidListener;
    private ResponseInfo responseInfo;
    private boolean paidSinceLoad;
    // Stand-in records (not SDK API).
    public boolean paused;
    public boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        paidListener = listener;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    /**
     * Unlike the SDK, which throws IllegalStateException when the ad size or unit id is unset,
     * this stub checks no size and fetches nothing.
     */
    public void loadAd(AdRequest request) {
        LoadAdError error = StandInAds.loadError(adUnitId, request);
        StandInAds.post(() -> {
            if (error != null) {
                if (adListener != null) adListener.onAdFailedToLoad(error);
                return;
            }
            responseInfo = StandInAds.responseInfo(adUnitId);
            paidSinceLoad = false;
            if (adListener != null) adListener.onAdLoaded();
            if (isAttachedToWindow()) firePaid();
        });
    }

    /** Stand-in control: the user taps the banner, the overlay opens and the user comes back. */
    public void click() {
        StandInAds.post(() -> {
            if (adListener == null) return;
            adListener.onAdClicked();
            adListener.onAdOpened();
            adListener.onAdClosed();
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        StandInAds.post(this::firePaid);
    }

    private void firePaid() {
        if (responseInfo != null && !paidSinceLoad && !destroyed && isAttachedToWindow()) {
            paidSinceLoad = true;
            if (adListener != null) adListener.onAdImpression();
            if (paidListener != null) paidListener.onPaidEvent(new AdValue(MobileAds.paidValueMicros));
        }
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void destroy() {
        destroyed = true;
    }

    /**
     * Lays out nothing, so unlike the SDK banner this view never shows ad content.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }
}
