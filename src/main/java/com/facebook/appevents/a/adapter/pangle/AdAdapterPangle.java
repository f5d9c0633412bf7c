/*
 * Starts the Pangle SDK for the app from the platform adapter's init, using the application ID
 * held in the inherited idList. The configuration disables multi-process support and debug
 * logging, and passes 0 to setChildDirected. The init callbacks are empty, so the result is not
 * stored here. Instead, each ad adapter calls PAGSdk.isInitSuccess before every load.
 */
package com.facebook.appevents.a.adapter.pangle;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.api.init.PAGConfig;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.facebook.appevents.a.adapter.AdPlatformAdapter;

public class AdAdapterPangle extends AdPlatformAdapter {

    private PAGConfig buildConfig(Context context) {
        return new PAGConfig.Builder()
                .appId(idList)
                .supportMultiProcess(false)
                .debugLog(false)
                .setChildDirected(0)
                .build();
    }

    /**
     * Static, so it can switch the SDK's debug logging without an adapter instance.
     */
    public static void turnOnPangleDebugModeLog(boolean isLogOn) {
        PAGConfig.debugLog(isLogOn);
    }

    @Override
    public void init(Activity activity, int platformId, String appId) {
        super.init(activity, platformId, appId);

        // The application context outlives the activity passed in.
        final PAGConfig config = buildConfig(activity.getApplicationContext());

        PAGSdk.init(activity.getApplicationContext(), config,
                new PAGSdk.PAGInitCallback() {
                    @Override
                    public void success() {

                    }

                    @Override
                    public void fail(int code, String msg) {

                    }
                });
    }
}
