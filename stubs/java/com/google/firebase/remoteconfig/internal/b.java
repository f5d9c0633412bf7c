// Stand-in for Firebase Remote Config's metadata client (renamed internal.b): settings and last fetch time.
package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;

public class b {
    public static final String LAST_FETCH_TIME = "last_fetch_time_in_millis";

    public final SharedPreferences a;

    public b(SharedPreferences prefs) {
        this.a = prefs;
    }
}
