// Stand-in for Google Mobile Ads: the response info of a request.
package com.google.android.gms.ads;

import android.os.Bundle;

public class ResponseInfo {
    private final AdapterResponseInfo loaded;
    private final Bundle extras = new Bundle();

    /**
     * The SDK fills these extras from the server response; here they are fixed values built from
     * the unit id.
     */
    ResponseInfo(String adUnitId) {
        loaded = new AdapterResponseInfo();
        if (adUnitId != null) {
            extras.putString("mediation_group_name", "group-" + adUnitId);
            extras.putString("mediation_ab_test_name", "test-a");
            extras.putString("mediation_ab_test_variant", "variant-1");
        }
    }

    public AdapterResponseInfo getLoadedAdapterResponseInfo() {
        return loaded;
    }

    public Bundle getResponseExtras() {
        return extras;
    }

    @Override
    public String toString() {
        return "{ \"Adapter\": \"" + loaded.getAdSourceName() + "\", \"Extras\": " + extras + " }";
    }
}
