/*
 * Starts Unity Ads with idList as the game ID and a test flag from TestAdManager.getUnity(). The
 * interstitial and video adapters check UnityAds.isInitialized() and fail their preload until this
 * finishes.
 */
package com.facebook.appevents.a.adapter.unity;

import android.app.Activity;

import com.chartboost.heliumsdk.impl.AppUtils;
import com.facebook.appevents.a.TestAdManager;
import com.facebook.appevents.a.adapter.AdPlatformAdapter;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

public class AdAdapterUnity extends AdPlatformAdapter {
    @Override
    public void init(Activity activity, int adPlatform, String idList) {
        super.init(activity, adPlatform, idList);

        AppUtils.log("int_adPlatform:" + adPlatform + ",idList:" + idList);

        boolean isTest = TestAdManager.getUnity();

        // The application context is passed instead of the activity. Neither callback reports
        // anything back to the adapter.
        UnityAds.initialize(activity.getApplicationContext(), idList, isTest, new IUnityAdsInitializationListener() {
            @Override
            public void onInitializationComplete() {

            }

            @Override
            public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
                error.toString();
            }
        });
    }

}
