// Stand-in for the Amazon DTB debug log (readable name in this build): logs through android.util.Log.
package com.chartboost.heliumsdk.impl;

import android.util.Log;

public final class DebugLog {
    public static void logError() {
        Log.e("DTBAdSDK", "APS config operation failed");
    }
}
