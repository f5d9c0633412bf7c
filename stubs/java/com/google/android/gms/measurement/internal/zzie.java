// Stand-in for Google Play services' zzie (screen info, play-services-measurement).
package com.google.android.gms.measurement.internal;

public class zzie {
    public final String screenName;

    public zzie(String screenName) {
        this.screenName = screenName;
    }
}
