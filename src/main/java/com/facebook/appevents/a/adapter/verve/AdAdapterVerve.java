package com.facebook.appevents.a.adapter.verve;

import android.app.Activity;

import com.facebook.appevents.a.adapter.AdPlatformAdapter;

import net.pubnative.lite.sdk.HyBid;

public class AdAdapterVerve extends AdPlatformAdapter {

    @Override
    public void init(Activity activity, int adPlatform, String appToken) {
        super.init(activity, adPlatform, appToken);

        // The SDK is initialized with the application context, so it is not bound to this
        // activity.
        HyBid.initialize(appToken, activity.getApplication());
        // Test mode is turned off, so live ads are requested.
        HyBid.setTestMode(false);

    }
}
