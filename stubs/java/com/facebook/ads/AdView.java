// Stand-in for the Facebook Audience Network banner view: loads from a bid payload (an empty
// placement or payload fails with no fill); a click on the loaded view reports onAdClicked.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad {
    private final String placementId;
    private AdListener listener;
    private boolean destroyed;

    public AdView(Context context, String placementId, String bidPayload) {
        super(context);
        this.placementId = placementId;
    }

    public AdViewLoadConfigBuilder buildLoadAdConfig() {
        return new AdViewLoadConfigBuilder();
    }

    public void loadAd(AdViewLoadConfig config) {
        listener = config.listener;
        postCallback(() -> {
            if (TextUtils.isEmpty(placementId) || TextUtils.isEmpty(config.bid)) {
                listener.onError(this, new AdError(AdError.NO_FILL_ERROR_CODE, "No fill"));
            } else {
                setOnClickListener(v -> postCallback(() -> listener.onAdClicked(this)));
                // Unlike Audience Network, whose banner reports onLoggingImpression when its
                // impression is logged, this stub never calls onLoggingImpression, and a click
                // counts only through the click listener set here.
                listener.onAdLoaded(this);
            }
        });
    }

    public void destroy() {
        destroyed = true;
    }

    private void postCallback(Runnable r) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!destroyed) {
                r.run();
            }
        });
    }

    public static class AdViewLoadConfig {
        final AdListener listener;
        final String bid;

        AdViewLoadConfig(AdListener listener, String bid) {
            this.listener = listener;
            this.bid = bid;
        }
    }

    public static class AdViewLoadConfigBuilder {
        private AdListener listener;
        private String bid;

        public AdViewLoadConfigBuilder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public AdViewLoadConfigBuilder withBid_2(String bid) {
            this.bid = bid;
            return this;
        }

        public AdViewLoadConfig build_2() {
            return new AdViewLoadConfig(listener, bid);
        }
    }
}
