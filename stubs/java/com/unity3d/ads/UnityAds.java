// Stand-in for the Unity Ads SDK: initialize, load and show with the callbacks posted to the main looper.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public class UnityAds {
    public enum UnityAdsLoadError { INVALID_ARGUMENT, NO_FILL }

    public enum UnityAdsShowError { NOT_READY }

    public enum UnityAdsShowCompletionState { COMPLETED, SKIPPED }

    public enum UnityAdsInitializationError { INVALID_ARGUMENT }

    public static boolean initialized = false;
    public static boolean testMode = false;
    /** Run knobs: a show also reports a click; a show ends skipped instead of completed. */
    public static boolean clickOnShow = false;
    public static boolean skipOnShow = false;
    public static final Set<String> loaded = new HashSet<>();

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /**
     * Any non-empty game id succeeds at once here, unlike Unity Ads, which contacts its servers
     * before reporting.
     */
    public static void initialize(Context context, String gameId, boolean testMode, final IUnityAdsInitializationListener listener) {
        UnityAds.testMode = testMode;
        if (gameId == null || gameId.isEmpty()) {
            post(() -> listener.onInitializationFailed(UnityAdsInitializationError.INVALID_ARGUMENT, "empty game id"));
            return;
        }
        initialized = true;
        post(listener::onInitializationComplete);
    }

    public static void load(final String placementId, final IUnityAdsLoadListener listener) {
        post(() -> {
            if (placementId == null || placementId.isEmpty()) {
                listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.INVALID_ARGUMENT, "empty placement id");
                return;
            }
            loaded.add(placementId);
            listener.onUnityAdsAdLoaded(placementId);
        });
    }

    /**
     * Nothing is displayed here and the activity and options are ignored, unlike Unity Ads, which
     * plays the ad in that activity.
     */
    public static void show(Activity activity, final String placementId, UnityAdsShowOptions options, final IUnityAdsShowListener listener) {
        post(() -> {
            if (!loaded.remove(placementId)) {
                listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_READY, "placement not loaded");
                return;
            }
            listener.onUnityAdsShowStart(placementId);
            if (clickOnShow) listener.onUnityAdsShowClick(placementId);
            listener.onUnityAdsShowComplete(placementId,
                    skipOnShow ? UnityAdsShowCompletionState.SKIPPED : UnityAdsShowCompletionState.COMPLETED);
        });
    }
}
