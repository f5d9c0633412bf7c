/*
 * Loads and shows a Unity Ads interstitial for placement adId and turns load and show callbacks
 * into the base adapter's onSdk* hooks. preload clears _isLoaded and fails at once if the SDK is
 * not initialized. Otherwise the flag is set only when the load callback names this placement.
 * show plays the ad only when the flag is set and otherwise reports closed right away. Show
 * failure and show completion both report closed, whatever the completion state.
 */
package com.facebook.appevents.a.adapter.unity;

import android.app.Activity;

import com.facebook.appevents.a.adapter.AdAdapter;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

public class AdAdapterInterstitialUnity extends AdAdapter {
    /**
     * Set only by a successful load for adId and cleared only at the next preload; show does not
     * clear it.
     */
    private boolean _isLoaded = false;

    @Override
    public void init(Activity activity, String adapterKey, String adId, int adType) {
        super.init(activity, adapterKey, adId, adType);

    }

    @Override
    public void preload() {
        _isLoaded = false;

        if (!UnityAds.isInitialized()) {
            // This is reported as not a no-fill. It happens before onSdkAdStartLoading, so no
            // loading state is entered.
            onSdkAdLoadError(false, "unity sdk not initialized");
            return;
        };

        onSdkAdStartLoading();

        UnityAds.load(adId, new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String placementId) {
                // Callbacks for other placements are ignored, and the null check runs before
                // equals.
                if (placementId != null && placementId.equals(adId)) {
                    _isLoaded = true;
                    onSdkAdLoaded();
                }
            }

            @Override
            public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
                if (placementId != null && placementId.equals(adId)) {
                    // Only NO_FILL is flagged as a no-fill to the base class.
                    onSdkAdLoadError(error == UnityAds.UnityAdsLoadError.NO_FILL,"unity load error: " + message);
                }
            }
        });
    }

    @Override
    public void show() {
        // With no loaded ad, onSdkAdClosed is reported at once, so the show flow still ends.
        if (_isLoaded) {
            onSdkAdShowing();

            UnityAds.show(activity, adId, new UnityAdsShowOptions(), new IUnityAdsShowListener() {
                @Override
                public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                    onSdkAdClosed();
                    error.toString();
                }

                @Override
                public void onUnityAdsShowStart(String placementId) {
                    // The game is paused when playback starts and again on each click.
                    onPauseGameByAd();
                }

                @Override
                public void onUnityAdsShowClick(String placementId) {
                    onSdkAdClicked();
                    onPauseGameByAd();
                }

                @Override
                public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                    onSdkAdClosed();
                    state.toString();
                }
            });
        }
        else {
            onSdkAdClosed();
        }
    }


}
