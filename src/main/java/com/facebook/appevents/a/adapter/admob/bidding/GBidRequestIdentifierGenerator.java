package com.facebook.appevents.a.adapter.admob.bidding;

import com.chartboost.heliumsdk.impl.pp1;
import com.chartboost.heliumsdk.impl.v71;
import com.facebook.appevents.a.cfg.AdShowType;

public class GBidRequestIdentifierGenerator {
    private static String bannerIdentifier = "";
    private static String interIdentifier = "";
    private static String videoIdentifier = "";

    /**
     * Builds the identifier from v71.b(), the current time in ms, and the type name, followed by
     * four random picks. Only a cached call overwrites the stored identifier for its type.
     */
    public static String generateIdentifier(AdShowType adShowType, boolean cache) {
        String prefix = v71.b() + System.currentTimeMillis() + adShowType.getName();
        // random 4-character suffix
        StringBuilder suffix = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            // nextInt(36) yields indexes 0 to 35, so pp1.c must hold at least 36 entries.
            suffix.append(pp1.c[pp1.d.nextInt(36)]);
        }
        String identifier = prefix + suffix.toString();
        if (cache) {
            if (adShowType == AdShowType.BANNER)
                bannerIdentifier = identifier;
            else if (adShowType == AdShowType.INTERSTITIAL)
                interIdentifier = identifier;
            else if (adShowType == AdShowType.VIDEO)
                videoIdentifier = identifier;
        }
        return identifier;
    }

    /**
     * Reads and clears the stored identifier, so a second call returns "" until generateIdentifier
     * runs again with cache set. Unknown types also return "".
     */
    public static String getPoolIdentifier(AdShowType adType) {
        String identifier = "";
        if (adType == AdShowType.BANNER) {
            identifier = bannerIdentifier;
            bannerIdentifier = "";
        } else if (adType == AdShowType.INTERSTITIAL) {
            identifier = interIdentifier;
            interIdentifier = "";
        } else if (adType == AdShowType.VIDEO) {
            identifier = videoIdentifier;
            videoIdentifier = "";
        }
        return identifier;
    }
}
