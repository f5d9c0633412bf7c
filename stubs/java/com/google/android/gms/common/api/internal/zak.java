// Stand-in for Google Play services' zak (auto-manage helper, play-services-base): keeps the failure of each client.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.ConnectionResult;

import java.util.HashMap;
import java.util.Map;

public class zak {
    public final Map<Integer, ConnectionResult> failures = new HashMap<>();

    public void d(ConnectionResult result, int clientId) {
        failures.put(clientId, result);
    }
}
