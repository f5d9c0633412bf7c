// Stand-in helper for the Chartboost Mediation ads: the bid result a load delivers.
package com.chartboost.heliumsdk.ad;

import com.chartboost.heliumsdk.HeliumSdk;
import com.chartboost.heliumsdk.domain.ChartboostMediationAdException;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

final class HeliumAdLoad {
    interface Cached {
        void onAdCached(String placementName, String loadId, Map<String, String> winningBidInfo, ChartboostMediationAdException error);
    }

    /** Success with {"price": run price} for a placement once the SDK started, else an empty map and an error. */
    static boolean deliver(String placement, Cached listener) {
        Map<String, String> info = new HashMap<>();
        if (!HeliumSdk.started || placement == null || placement.isEmpty()) {
            String reason = HeliumSdk.started ? "empty placement" : "sdk not started";
            listener.onAdCached(placement, "", info, new ChartboostMediationAdException(reason));
            return false;
        }
        info.put("price", String.valueOf(HeliumSdk.bidPrice));
        listener.onAdCached(placement, UUID.randomUUID().toString(), info, null);
        return true;
    }
}
