// Stand-in for the Facebook Audience Network rewarded video: loads from a bid payload (an empty
// placement or payload fails with no fill), show reports impression, completed, closed.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class RewardedVideoAd implements Ad {
    /** Run hooks: a click comes after the impression; the video plays to its end (the reward). */
    public static boolean clickOnShow = false;
    public static boolean completeOnShow = true;

    private final String placementId;
    private RewardedVideoAdListener listener;
    private boolean loaded;
    private boolean destroyed;

    public RewardedVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public RewardedVideoAdLoadConfigBuilder buildLoadAdConfig() {
        return new RewardedVideoAdLoadConfigBuilder();
    }

    public void loadAd(RewardedVideoLoadAdConfig config) {
        listener = config.listener;
        post(() -> {
            if (TextUtils.isEmpty(placementId) || TextUtils.isEmpty(config.bid)) {
                listener.onError(this, new AdError(AdError.NO_FILL_ERROR_CODE, "No fill"));
            } else {
                loaded = true;
                listener.onAdLoaded(this);
            }
        });
    }

    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        post(() -> listener.onLoggingImpression(this));
        if (clickOnShow) {
            post(() -> listener.onAdClicked(this));
        }
        if (completeOnShow) {
            post(() -> listener.onRewardedVideoCompleted());
        }
        // Audience Network reports the close only when the user closes the ad; this stub posts it
        // right after the impression.
        post(() -> listener.onRewardedVideoClosed());
        return true;
    }

    public void destroy() {
        destroyed = true;
    }

    private void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!destroyed) {
                r.run();
            }
        });
    }

    public static class RewardedVideoLoadAdConfig {
        final RewardedVideoAdListener listener;
        final String bid;

        RewardedVideoLoadAdConfig(RewardedVideoAdListener listener, String bid) {
            this.listener = listener;
            this.bid = bid;
        }
    }

    public static class RewardedVideoAdLoadConfigBuilder {
        private RewardedVideoAdListener listener;
        private String bid;

        public RewardedVideoAdLoadConfigBuilder withAdListener(RewardedVideoAdListener listener) {
            this.listener = listener;
            return this;
        }

        public RewardedVideoAdLoadConfigBuilder withBid_2(String bid) {
            this.bid = bid;
            return this;
        }

        /**
         * This flag is ignored here, as is the type given to withAdExperience; in Audience Network
         * they set failing on cache failure and the ad experience.
         */
        public RewardedVideoAdLoadConfigBuilder withFailOnCacheFailureEnabled(boolean enabled) {
            return this;
        }

        public RewardedVideoAdLoadConfigBuilder withAdExperience(AdExperienceType type) {
            return this;
        }

        public RewardedVideoLoadAdConfig build_2() {
            return new RewardedVideoLoadAdConfig(listener, bid);
        }
    }
}
