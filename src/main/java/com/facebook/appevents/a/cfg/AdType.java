package com.facebook.appevents.a.cfg;

import java.util.HashMap;
import java.util.Map;

/**
 * Each code's hundreds digit appears to match the show type's gbType: 1 for interstitial, 3 video,
 * 4 banner.
 */
public enum AdType {

    /**
     * Most codes use the last two digits for the platform code, such as 117 for Verve, but some do
     * not (Pangle_Interstitial is 111, Facebook_Bid_Banner 403).
     */
    Admob_Interstitial(100),
    Chartboost_Bid_Interstitial(102),
    Unity_Interstitial(105),
    IronSource_Interstitial(107),
    Facebook_Bid_Interstitial(109),
    Pangle_Interstitial(111),
    Pangle_Bid_Interstitial(112),
    Amazon_Bid_Interstitial(113),
    Admob_Bid_Interstitial(114),
    Inmobi_Bid_Interstitial(115),
    Fyber_Interstitial(116),
    Verve_Interstitial(117),
    Bigo_Bid_Interstitial(118),
    Bulldog_Native(206),
    Admob_Video(300),
    Chartboost_Bid_Video(302),
    Unity_Video(305),
    IronSource_Video(307),
    Facebook_Bid_Video(309),
    Pangle_Video(310),
    Pangle_Bid_Video(311),
    Admob_Bid_Video(314),
    Inmobi_Bid_Video(315),
    Fyber_Video(316),
    Verve_Video(317),
    Bigo_Bid_Video(318),
    Admob_Banner(400),
    Chartboost_Bid_Banner(402),
    Facebook_Bid_Banner(403),
    Smaato_Banner(405),
    Pangle_Banner(407),
    Pangle_Bid_Banner(408),
    Amazon_Bid_Banner(413),
    Admob_Bid_Banner(414),
    Inmobi_Bid_Banner(415),
    Fyber_Banner(416),
    Verve_Banner(417),
    Bigo_Bid_Banner(418),

    Admob_AppOpenAds(500),

    Unknown(999),
    ;

    private final int type;

    private static final Map<Integer, AdType> lookup = new HashMap<>();

    // push all existing values into map
    static {
        // Adding a constant that reuses a code would replace the earlier entry in the lookup.
        for (AdType type : AdType.values()) {
            lookup.put(type.getType(), type);
        }
    }

    AdType(int type) {
        this.type = type;
    }

    /**
     * Unlisted codes map to Unknown, never to null.
     */
    public static AdType getByInteger(int type) {
        if (lookup.containsKey(type)) {
            return lookup.get(type);
        } else {
            return AdType.Unknown;
        }
    }

    public int getType() {
        return type;
    }

}
