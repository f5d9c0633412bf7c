// Stand-in for the Fyber Marketplace (Inneractive) SDK manager: initialize marks the SDK ready at once.
package com.fyber.inneractive.sdk.external;

import android.content.Context;

public class InneractiveAdManager {
    public static boolean initialized = false;
    public static String appId;

    public static void initialize(Context context, String appId) {
        InneractiveAdManager.appId = appId;
        initialized = appId != null && !appId.isEmpty();
    }

    public static boolean wasInitialized() {
        return initialized;
    }
}
