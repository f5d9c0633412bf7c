package com.facebook.appevents.a.adapter.admob.bidding;

import com.chartboost.heliumsdk.impl.AppUtils;
import com.chartboost.heliumsdk.impl.InstallInfo;
import com.facebook.appevents.a.cfg.AdShowType;

public class GBidRequestIdentifierGenerator {
    private static String bannerIdentifier = "";
    private static String interIdentifier = "";
    private static String videoIdentifier = "";

    /**
     * Builds the identifier from InstallInfo.getRandomUuid(), the current time in ms, and the type name, followed by
     * four random picks. Only a cached call overwrites the stored identifier for its type.
     */
    public static String generateIdentifier(AdShowType adShowType, boolean cache) {
        String prefix = InstallInfo.getRandomUuid() + System.currentTimeMillis() + adShowType.getName();
        // random 4-character suffix
        StringBuilder suffix = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            // nextInt(36) yields indexes 0 to 35, so AppUtils.ID_CHARS must hold at least 36 entries.
            suffix.append(AppUtils.ID_CHARS[AppUtils.RANDOM.nextInt(36)]);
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
