// Stand-in for the HyBid interstitial: load, then show reports impression and dismissed on the main looper.
package net.pubnative.lite.sdk.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import net.pubnative.lite.sdk.HyBid;

public class HyBidInterstitialAd {
    public interface Listener {
        void onInterstitialLoaded();

        void onInterstitialLoadFailed(Throwable error);

        void onInterstitialImpression();

        void onInterstitialDismissed();

        void onInterstitialClick();
    }

    private final String zoneId;
    private final Listener listener;
    private boolean ready = false;
    private boolean destroyed = false;

    public HyBidInterstitialAd(Context context, String zoneId, Listener listener) {
        this.zoneId = zoneId;
        this.listener = listener;
    }

    private void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!destroyed) {
                r.run();
            }
        });
    }

    /**
     * Loads any non-empty zone id without an ad request, unlike HyBid.
     */
    public void load() {
        post(() -> {
            if (zoneId == null || zoneId.isEmpty()) {
                listener.onInterstitialLoadFailed(new Exception("empty zone id"));
                return;
            }
            ready = true;
            listener.onInterstitialLoaded();
        });
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Nothing is displayed here, unlike HyBid, which shows the ad full screen.
     */
    public void show() {
        ready = false;
        post(() -> {
            listener.onInterstitialImpression();
            if (HyBid.clickOnShow) listener.onInterstitialClick();
            listener.onInterstitialDismissed();
        });
    }

    public void destroy() {
        destroyed = true;
        ready = false;
    }
}
