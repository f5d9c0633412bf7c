// Stand-in for the IronSource demand-only SDK: one global listener per format, callbacks posted to the main looper.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyInterstitialListener;
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyRewardedVideoListener;
import com.ironsource.mediationsdk.logger.IronSourceError;

import java.util.HashSet;
import java.util.Set;

public class IronSource {
    public enum AD_UNIT { REWARDED_VIDEO, INTERSTITIAL }

    public static String mediationType;
    public static final Set<AD_UNIT> initUnits = new HashSet<>();
    public static boolean paused = false;
    /** Run knob: a show also reports a click. */
    public static boolean clickOnShow = false;
    private static ISDemandOnlyInterstitialListener interstitialListener;
    private static ISDemandOnlyRewardedVideoListener rewardedListener;
    private static final Set<String> readyInterstitials = new HashSet<>();
    private static final Set<String> readyVideos = new HashSet<>();

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    /**
     * Records only the units and ignores the context and app key, whereas the SDK initializes with
     * that app key.
     */
    public static void initISDemandOnly(Context context, String appKey, AD_UNIT... units) {
        for (AD_UNIT u : units) initUnits.add(u);
    }

    public static void setMediationType(String type) {
        mediationType = type;
    }

    public static void setISDemandOnlyInterstitialListener(ISDemandOnlyInterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void setISDemandOnlyRewardedVideoListener(ISDemandOnlyRewardedVideoListener listener) {
        rewardedListener = listener;
    }

    /**
     * Any non-empty instance id loads at once here; the SDK requests an ad from the network and
     * may report no fill.
     */
    public static void loadISDemandOnlyInterstitial(Activity activity, final String inst) {
        post(() -> {
            if (empty(inst)) {
                interstitialListener.onInterstitialAdLoadFailed(inst, new IronSourceError(1158, "No ads to show"));
                return;
            }
            readyInterstitials.add(inst);
            interstitialListener.onInterstitialAdReady(inst);
        });
    }

    public static boolean isISDemandOnlyInterstitialReady(String inst) {
        return readyInterstitials.contains(inst);
    }

    public static void showISDemandOnlyInterstitial(final String inst) {
        post(() -> {
            if (!readyInterstitials.remove(inst)) {
                interstitialListener.onInterstitialAdShowFailed(inst, new IronSourceError(509, "No ads to show"));
                return;
            }
            interstitialListener.onInterstitialAdOpened(inst);
            if (clickOnShow) interstitialListener.onInterstitialAdClicked(inst);
            interstitialListener.onInterstitialAdClosed(inst);
        });
    }

    public static void loadISDemandOnlyRewardedVideo(Activity activity, final String inst) {
        post(() -> {
            if (empty(inst)) {
                rewardedListener.onRewardedVideoAdLoadFailed(inst, new IronSourceError(1058, "No ads to show"));
                return;
            }
            readyVideos.add(inst);
            rewardedListener.onRewardedVideoAdLoadSuccess(inst);
        });
    }

    public static boolean isISDemandOnlyRewardedVideoAvailable(String inst) {
        return readyVideos.contains(inst);
    }

    public static void showISDemandOnlyRewardedVideo(final String inst) {
        post(() -> {
            if (!readyVideos.remove(inst)) {
                rewardedListener.onRewardedVideoAdShowFailed(inst, new IronSourceError(509, "No ads to show"));
                return;
            }
            rewardedListener.onRewardedVideoAdOpened(inst);
            if (clickOnShow) rewardedListener.onRewardedVideoAdClicked(inst);
            rewardedListener.onRewardedVideoAdRewarded(inst);
            rewardedListener.onRewardedVideoAdClosed(inst);
        });
    }

    public static void onPause(Activity activity) {
        paused = true;
    }

    public static void onResume(Activity activity) {
        paused = false;
    }
}
