/*
 * Loads and shows Pangle rewarded videos through the AdAdapter base. preload resets the reward
 * flag, checks that the SDK has initialised and requests a video. onAdLoaded stores the video and
 * binds the interaction listener. While the video plays, the reward callbacks set or clear
 * isAdRewardGot. On dismissal that flag selects exactly one outcome: the reward-granted callback
 * or a plain close. show calls the base show and then presents the loaded video, if there is one.
 */
package com.facebook.appevents.a.adapter.pangle;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdLoadListener;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedRequest;
import com.chartboost.heliumsdk.impl.AppUtils;
import com.facebook.appevents.a.adapter.AdAdapter;

public class AdAdapterVideoPangle extends AdAdapter {
    private PAGRewardedAd videoAd = null;
    /**
     * Reset only by preload. Showing the same video again without a preload keeps the earlier
     * value.
     */
    private boolean isAdRewardGot = false;

    private void bindAdListener(PAGRewardedAd rewardAd) {

        rewardAd.setAdInteractionListener(new PAGRewardedAdInteractionListener() {
            @Override
            public void onAdShowed() {
                onSdkAdShowing();
                onPauseGameByAd();
                log("Showing.");
            }

            @Override
            public void onAdClicked() {
                onSdkAdClicked();
                onPauseGameByAd();
                log("Clicked.");
            }

            @Override
            public void onAdDismissed() {
                // Example: the user watches until onUserEarnedReward sets the flag, then closes
                // the video. Dismissal then calls onSdkVideoAdRewardGot and not onSdkAdClosed.
                if(isAdRewardGot)
                {
                    log("Video reward verify");
                    onSdkVideoAdRewardGot();
                }
                else
                {
                    log("Closed.");
                    onSdkAdClosed();
                }
            }

            @Override
            public void onUserEarnedReward(PAGRewardItem rewardItem) {
                isAdRewardGot = true;
            }

            @Override
            public void onUserEarnedRewardFail(int code, String msg) {
                // A failed reward check clears the flag, so the dismissal reports a plain close.
                isAdRewardGot = false;
            }
        });
    }

    private void log(String msg) {
        AppUtils.log("Pangle Video : " + adId + " : " + msg);
    }

    private void preloadVideoAd() {
        // Cleared so showVideoAd does nothing while a load is pending or after it fails.
        videoAd = null;

        PAGRewardedRequest request = new PAGRewardedRequest();

        PAGRewardedAd.loadAd(adId,request,
                new PAGRewardedAdLoadListener() {

            @Override
            public void onError(int code, String message) {
                onSdkAdLoadError(false, "errorCode: " + code + " errorMsg: " + message);
                log("errorCode: " + code + " errorMsg: " + message);
            }

            @Override
            public void onAdLoaded(PAGRewardedAd pagRewardedAd) {
                if(pagRewardedAd == null)
                {
                    onSdkAdLoadError(false, "video null when loaded");
                    log("video is null.");
                    return;
                }

                // Only non-null results reach this point, so showVideoAd's null check is the only
                // thing that separates loaded from not loaded.
                videoAd = pagRewardedAd;
                bindAdListener(videoAd);
                log("Loaded.");
                onSdkAdLoaded();
            }
        });
    }

    @Override
    public void init(Activity activity, String adapterKey, String adId, int adType) {
        log("Init.");
        super.init(activity, adapterKey, adId, adType);
    }

    @Override
    public void preload() {
        isAdRewardGot = false;
        log("Start preload.");
        super.preload();
        // This path only logs and reports no load error to the base.
        if (!PAGSdk.isInitSuccess()) {
            log("Pangle SDK isn't initial.");
            return;
        }
        onSdkAdStartLoading();
        preloadVideoAd();
    }

    @Override
    public void show() {
        super.show();
        showVideoAd();
        log("Show.");
    }

    public void showVideoAd() {
        // With no loaded video, nothing is shown and no show or close callback is made.
        if (videoAd != null) {
            videoAd.show(activity);
        }
    }
}
