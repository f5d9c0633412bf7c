package com.facebook.appevents.a.adapter.verve;

import android.app.Activity;

import com.facebook.appevents.a.adapter.AdAdapter;

import net.pubnative.lite.sdk.HyBid;
import net.pubnative.lite.sdk.rewarded.HyBidRewardedAd;

public class AdAdapterVideoVerve extends AdAdapter {

    private HyBidRewardedAd mVideoAd = null;
    /**
     * Set by onReward and read on close to decide which outcome is reported; preload resets it.
     */
    private boolean isAdRewardGot = false;

    private void preloadVideoAd() {

        if (mVideoAd != null) {
            mVideoAd.destroy();
        }
        mVideoAd = new HyBidRewardedAd(activity, adapterKey, new HyBidRewardedAd.Listener() {
            @Override
            public void onRewardedLoaded() {
                onSdkAdLoaded();
            }

            @Override
            public void onRewardedLoadFailed(Throwable error) {
                onSdkAdLoadError(false, error.getMessage());
                error.getMessage();
            }

            @Override
            public void onRewardedOpened() {
                onSdkAdShowing();
                onPauseGameByAd();
            }

            @Override
            public void onRewardedClosed() {
                // A close after a reward is reported only as a reward; otherwise as a plain close.
                if (isAdRewardGot) {
                    onSdkVideoAdRewardGot();
                } else {
                    onSdkAdClosed();
                }
            }

            @Override
            public void onRewardedClick() {
                onSdkAdClicked();
                onPauseGameByAd();
            }

            @Override
            public void onReward() {
                // The reward arrives before the close, so it is only recorded here and reported on
                // close.
                isAdRewardGot = true;
            }
        });
        mVideoAd.load();
    }

    @Override
    public void init(Activity activity, String adapterKey, String adId, int adType) {
        super.init(activity, adapterKey, adId, adType);
    }

    @Override
    public void onDestroy() {

        if (mVideoAd != null) {
            mVideoAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void preload() {
        if (!HyBid.isInitialized()) {
            onSdkAdLoadError(false, "sdk isn't init");
            return;
        }
        // Reset before each load so a reward from an earlier ad is not carried into the next one.
        isAdRewardGot = false;
        onSdkAdStartLoading();
        preloadVideoAd();
    }

    @Override
    public void show() {

        // With no ad ever created, a close is reported so the caller does not wait for one.
        if (mVideoAd == null) {
            onSdkAdClosed();
            return;
        }

        // When the ad is not ready the call does nothing and no callback is raised.
        if (mVideoAd.isReady()) {
            mVideoAd.show();
        }
    }
}
