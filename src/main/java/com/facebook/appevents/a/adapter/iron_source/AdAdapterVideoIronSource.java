/*
 * Drives one IronSource demand-only rewarded video for the base adapter's ad id and turns its SDK
 * callbacks into base-class reports. The reward callback only sets a flag. The close callback then
 * reports either a reward or a plain close, and preload clears the flag for the next view.
 */
package com.facebook.appevents.a.adapter.iron_source;

import com.chartboost.heliumsdk.impl.AppUtils;
import com.facebook.appevents.a.adapter.AdAdapter;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyRewardedVideoListener;
import com.ironsource.mediationsdk.logger.IronSourceError;

public class AdAdapterVideoIronSource extends AdAdapter implements ISDemandOnlyRewardedVideoListener {

    /**
     * Set when IronSource grants the reward and cleared only by preload, so it carries from the
     * reward callback to the close callback of the same view.
     */
    private boolean isAdRewardGot;

    @Override
    public void preload() {
        // Cleared before loading, so a reward from the previous view is not reported again when
        // the next ad closes.
        isAdRewardGot = false;
        onSdkAdStartLoading();
        AppUtils.log("IronSource Video : " + adId + " : Preloading.");
        IronSource.loadISDemandOnlyRewardedVideo(activity, adId);
    }

    @Override
    public void show() {
        if (!IronSource.isISDemandOnlyRewardedVideoAvailable(adId)) {
            AppUtils.log("IronSource Video : " + adId + " : Show Error: 未加载成功.");
        }

        IronSource.showISDemandOnlyRewardedVideo(adId);
    }

    @Override
    public void onRewardedVideoAdLoadSuccess(String inst) {
        AppUtils.log("IronSource Video : " + adId + " : Loaded.");
        onSdkAdLoaded();
    }

    @Override
    public void onRewardedVideoAdLoadFailed(String inst, IronSourceError error) {
        AppUtils.log("IronSource Video : " + adId + " : Load Error: " + error.getErrorCode() + " | " + error.getErrorMessage());
        // The first argument is true only for IronSource error code 1058; any other code gives
        // false.
        onSdkAdLoadError(error.getErrorCode() == 1058, error.getErrorMessage());
    }

    @Override
    public void onRewardedVideoAdOpened(String inst) {
        AppUtils.log("IronSource Video : " + adId + " : Showing.");
        onPauseGameByAd();
        onSdkAdShowing();
    }

    @Override
    public void onRewardedVideoAdClosed(String inst) {
        AppUtils.log("IronSource Video : " + adId + " : Closed.");
        // For example, a reward callback followed by a close gives onSdkVideoAdRewardGot, while a
        // close with no reward callback before it gives onSdkAdClosed.
        if (isAdRewardGot)
            onSdkVideoAdRewardGot();
        else
            onSdkAdClosed();
    }

    @Override
    public void onRewardedVideoAdShowFailed(String inst, IronSourceError error) {
        AppUtils.log("IronSource Video : " + adId + " : Show Error: " + error.getErrorCode() + " | " + error.getErrorMessage());
        onSdkAdClosed();
    }

    @Override
    public void onRewardedVideoAdClicked(String inst) {
        AppUtils.log("IronSource Video : " + adId + " : Clicked.");
        onSdkAdClicked();
        onPauseGameByAd();
    }

    @Override
    public void onRewardedVideoAdRewarded(String inst) {
        AppUtils.log("IronSource Video : " + adId + " : Reward Got.");
        // the reward is reported once the ad is closed
        isAdRewardGot = true;
    }
}
