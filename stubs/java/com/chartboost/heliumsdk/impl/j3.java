// Stand-in for androidx ActivityCompat.requestPermissions, as R8 renamed it.
package com.chartboost.heliumsdk.impl;

import android.app.Activity;

public final class j3 {
    /**
     * This calls the API 23 method directly, while ActivityCompat answers older platforms through
     * onRequestPermissionsResult.
     */
    public static void a(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
