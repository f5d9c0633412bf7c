// Stand-in for the Smaato banner view: loadAd reports loaded (or failed for an empty ad space id) on the main looper.
package com.smaato.sdk.banner.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.smaato.sdk.banner.ad.AutoReloadInterval;
import com.smaato.sdk.banner.ad.BannerAdSize;

public class BannerView extends FrameLayout {
    public interface EventListener {
        void onAdLoaded(BannerView bannerView);

        void onAdFailedToLoad(BannerView bannerView, BannerError bannerError);

        void onAdClicked(BannerView bannerView);

        void onAdTTLExpired(BannerView bannerView);

        void onAdImpression(BannerView bannerView);
    }

    private EventListener eventListener;
    public String adSpaceId;
    private boolean destroyed = false;

    public BannerView(Context context) {
        super(context);
    }

    /**
     * Ignored here, unlike Smaato, which reloads the banner at this interval.
     */
    public void setAutoReloadInterval(AutoReloadInterval interval) {
    }

    public void setEventListener(EventListener listener) {
        eventListener = listener;
    }

    /**
     * Loads any non-empty id without a network request, unlike Smaato.
     */
    public void loadAd(final String adSpaceId, BannerAdSize size) {
        this.adSpaceId = adSpaceId;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed) {
                return;
            }
            if (adSpaceId == null || adSpaceId.isEmpty()) {
                eventListener.onAdFailedToLoad(this, BannerError.INVALID_REQUEST);
            } else {
                eventListener.onAdLoaded(this);
            }
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
