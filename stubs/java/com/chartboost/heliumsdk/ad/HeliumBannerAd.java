// Stand-in for the Chartboost Mediation banner view.
package com.chartboost.heliumsdk.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class HeliumBannerAd extends FrameLayout {
    public enum HeliumBannerSize { STANDARD }

    private final String placementName;
    private final HeliumBannerAdListener listener;
    private boolean destroyed = false;

    public HeliumBannerAd(Context context, String placementName, HeliumBannerSize size, HeliumBannerAdListener listener) {
        super(context);
        this.placementName = placementName;
        this.listener = listener;
    }

    /**
     * Never reports an impression, unlike the real banner.
     */
    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!destroyed) HeliumAdLoad.deliver(placementName, listener::onAdCached);
        });
    }

    /** Stand-in control: the user taps the banner. */
    public void click() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdClicked(placementName));
    }

    public void destroy() {
        destroyed = true;
    }
}
