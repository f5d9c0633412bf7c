// Stand-in for the HyBid rewarded ad: load, then show reports opened, reward and closed on the main looper.
package net.pubnative.lite.sdk.rewarded;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import net.pubnative.lite.sdk.HyBid;

public class HyBidRewardedAd {
    public interface Listener {
        void onRewardedLoaded();

        void onRewardedLoadFailed(Throwable error);

        void onRewardedOpened();

        void onRewardedClosed();

        void onRewardedClick();

        void onReward();
    }

    private final String zoneId;
    private final Listener listener;
    private boolean ready = false;
    private boolean destroyed = false;

    public HyBidRewardedAd(Context context, String zoneId, Listener listener) {
        this.zoneId = zoneId;
        this.listener = listener;
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /**
     * Loads any non-empty zone id without an ad request, unlike HyBid.
     */
    public void load() {
        post(() -> {
            if (zoneId == null || zoneId.isEmpty()) {
                listener.onRewardedLoadFailed(new Exception("empty zone id"));
                return;
            }
            ready = true;
            listener.onRewardedLoaded();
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
            listener.onRewardedOpened();
            if (HyBid.clickOnShow) listener.onRewardedClick();
            listener.onReward();
            listener.onRewardedClosed();
        });
    }

    public void destroy() {
        destroyed = true;
        ready = false;
    }
}
