// Stand-in for HyBid's AdRequestFactory: the request built once the advertising id is known, kept.
package net.pubnative.lite.sdk.models;

import java.util.ArrayList;
import java.util.List;

public class AdRequestFactory {
    public interface Callback {
    }

    public final List<String> requests = new ArrayList<>();

    public static void a(AdRequestFactory factory, String appToken, String zoneId, AdSize size, Callback callback, int index,
            String advertisingId, Boolean limitTracking) {
        factory.requests.add(appToken + "/" + zoneId + "/" + size + "/" + advertisingId + "/" + limitTracking);
    }
}
