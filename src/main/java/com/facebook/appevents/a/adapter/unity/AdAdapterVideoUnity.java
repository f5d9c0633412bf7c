/*
 * Loads and shows a Unity Ads video for placement adId, using the same load flow as the
 * interstitial adapter. The difference is at completion: COMPLETED reports a reward through
 * onSdkVideoAdRewardGot, while any other state or a show failure reports closed. _isLoaded gates
 * show and is cleared on each preload.
 */
package com.facebook.appevents.a.adapter.unity;

import android.app.Activity;

import com.facebook.appevents.a.adapter.AdAdapter;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

import java.util.Objects;

public class AdAdapterVideoUnity extends AdAdapter {
    /**
     * Set after onSdkAdLoaded in the load callback and cleared only by preload.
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
            // This is reported as not a no-fill, and the loading state is never entered.
            onSdkAdLoadError(false, "unity sdk not initialized");
            return;
        };

        onSdkAdStartLoading();

        UnityAds.load(adId, new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String placementId) {
                // Only callbacks for this placement count, and the null check runs before equals.
                if (placementId != null && placementId.equals(adId)) {
                    onSdkAdLoaded();
                    _isLoaded = true;
                }
            }

            @Override
            public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
                if (placementId != null && placementId.equals(adId)) {
                    // Both the error name and the message go into the text; only NO_FILL is
                    // flagged as a no-fill.
                    onSdkAdLoadError(error == UnityAds.UnityAdsLoadError.NO_FILL, "unity load error: " + error + ", " + message);
                }
            }
        });
    }

    @Override
    public void show() {
        if (_isLoaded) {
            onSdkAdShowing();

            UnityAds.show(activity, adId, new UnityAdsShowOptions(), new IUnityAdsShowListener() {
                @Override
                public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                    Objects.toString(error);
                    onSdkAdClosed();
                }

                @Override
                public void onUnityAdsShowStart(String placementId) {
                    onPauseGameByAd();
                }

                @Override
                public void onUnityAdsShowClick(String placementId) {
                    onSdkAdClicked();
                    onPauseGameByAd();
                }

                @Override
                public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                    state.toString();
                    // A watched-through video yields COMPLETED and only the reward hook. A skipped
                    // one yields SKIPPED and only onSdkAdClosed, so this listener never sends both
                    // for one show.
                    if (state == UnityAds.UnityAdsShowCompletionState.COMPLETED) {
                        onSdkVideoAdRewardGot();
                    } else {
                        onSdkAdClosed();
                    }
                }
            });
        }
        else {
            // With nothing loaded, the adapter reports closed at once and no reward is given.
            onSdkAdClosed();
        }
    }

}
