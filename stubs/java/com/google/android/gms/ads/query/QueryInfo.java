// Stand-in for Google Mobile Ads: query info, the bidding signals of one ad format.
package com.google.android.gms.ads.query;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.StandInAds;

public class QueryInfo {
    private static int count = 0;
    private final String query;

    private QueryInfo(String query) {
        this.query = query;
    }

    /**
     * Here generation always succeeds with a counter-made query; the SDK may fail.
     */
    public static void generate(Context context, AdFormat format, AdRequest request, QueryInfoGenerationCallback callback) {
        final String query = "signals-" + format.name().toLowerCase() + "-" + (++count);
        StandInAds.post(() -> callback.onSuccess(new QueryInfo(query)));
    }

    public String getQuery() {
        return query;
    }
}
