// Stand-in for the HyBid banner view: load reports loaded (or failed for an empty zone id); attaching a loaded banner reports the impression.
package net.pubnative.lite.sdk.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class HyBidBannerAdView extends PNAdView {
    private Listener listener;
    private boolean loaded = false;
    private boolean destroyed = false;

    public HyBidBannerAdView(Context context) {
        super(context);
    }

    public void load(final String zoneId, final Listener listener) {
        this.listener = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (zoneId == null || zoneId.isEmpty()) {
                listener.onAdLoadFailed(new Exception("empty zone id"));
                return;
            }
            loaded = true;
            listener.onAdLoaded();
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (loaded && !destroyed) new Handler(Looper.getMainLooper()).post(listener::onAdImpression);
    }

    public void destroy() {
        destroyed = true;
    }
}
