package com.facebook.appevents.a.adapter.fyber;

import android.app.Activity;

import com.chartboost.heliumsdk.impl.AppUtils;
import com.facebook.appevents.a.adapter.AdPlatformAdapter;
import com.fyber.inneractive.sdk.external.InneractiveAdManager;

/**
 * Starts the Fyber SDK with the id list as app id; the units check wasInitialized() before loading.
 */
public class AdAdapterFyber extends AdPlatformAdapter {

    @Override
    public void init(Activity activity, int adPlatform, String idList) {
        super.init(activity, adPlatform, idList);

        AppUtils.log("Fyber init adPlatform:" + adPlatform + ",idList:" + idList);
        // The whole idList string is passed as the app id. The SDK gets the application context,
        // not the activity.
        InneractiveAdManager.initialize(activity.getApplicationContext(), idList);
    }
}
