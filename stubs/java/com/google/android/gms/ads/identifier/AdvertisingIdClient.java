// Stand-in for Google Play services' AdvertisingIdClient (ads-identifier): answers the id a run sets.
package com.google.android.gms.ads.identifier;

import android.content.Context;

public class AdvertisingIdClient {
    /** The id the run sets; null means no id is available (the lookup throws, as without Play services). */
    public static volatile String id;

    /**
     * No main-thread check here, unlike the real client, which rejects main-thread calls.
     */
    public static Info getAdvertisingIdInfo(Context context) throws java.io.IOException {
        if (id == null) {
            throw new java.io.IOException("advertising id unavailable");
        }
        return new Info(id);
    }

    public static final class Info {
        private final String id;

        public Info(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }
}
