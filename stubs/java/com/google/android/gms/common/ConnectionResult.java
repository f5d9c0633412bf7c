// Stand-in for Google Play services' ConnectionResult (play-services-basement): status code and resolution.
package com.google.android.gms.common;

import android.app.PendingIntent;

public class ConnectionResult {
    /**
     * The library exposes these only via getErrorCode and getResolution.
     */
    public final int statusCode;
    public final PendingIntent resolution;

    public ConnectionResult(int statusCode, PendingIntent resolution) {
        this.statusCode = statusCode;
        this.resolution = resolution;
    }

    // hasResolution
    public boolean z2() {
        return statusCode != 0 && resolution != null;
    }

    @Override
    public String toString() {
        return "ConnectionResult{statusCode=" + statusCode + ", resolution=" + resolution + "}";
    }
}
