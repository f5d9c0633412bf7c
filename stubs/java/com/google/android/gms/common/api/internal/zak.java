// Stand-in for Google Play services' zak (auto-manage helper, play-services-base): a client's failure is dropped.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.ConnectionResult;

public class zak {
    public void d(ConnectionResult result, int clientId) {
    }
}
