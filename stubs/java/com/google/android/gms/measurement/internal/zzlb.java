// Stand-in for Google Play services' zzlb (measurement utils, play-services-measurement): list copy,
// delivery to a receiver, and event parameter bundles.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzcf;

import java.util.ArrayList;
import java.util.List;

public class zzlb {
    public static ArrayList<Bundle> n(List properties) {
        ArrayList<Bundle> bundles = new ArrayList<>();
        if (properties != null) {
            for (Object property : properties) {
                bundles.add(new Bundle((Bundle) property));
            }
        }
        return bundles;
    }

    // Hands the list to the receiver under "r".
    public void w(zzcf receiver, ArrayList list) {
        Bundle result = new Bundle();
        result.putParcelableArrayList("r", list);
        receiver.e(result);
    }

    // The event's parameters: those of params whose key is allowed (all when allowed is null).
    public Bundle i0(String eventName, Bundle params, List allowed, boolean keepNull) {
        Bundle out = new Bundle();
        if (params != null) {
            for (String key : params.keySet()) {
                Object value = params.get(key);
                if ((allowed == null || allowed.contains(key)) && (value != null || keepNull)) {
                    out.putString(key, value == null ? null : String.valueOf(value));
                }
            }
        }
        return out;
    }
}
