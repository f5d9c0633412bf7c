package com.facebook.appevents.a.cfg;

import java.util.HashMap;
import java.util.Map;

/**
 * Each constant carries a fixed platform code; the codes have gaps and are not ordinals.
 */
public enum AdPlatform {

    Admob(0),
    Chartboost(2),
    Unity(5),
    Bulldog(6),
    IronSource(7),
    Facebook(9),
    Smaato(11),
    Pangle(12),
    Amazon(13),
    Inmobi(15),
    Fyber(16),
    Verve(17),
    Bigo(18),

    Unknown(999),

    ;

    private final int platform;

    private static final Map<Integer, AdPlatform> lookup = new HashMap<>();

    static {
        // Builds a code-to-constant map once; Unknown is included under its own code 999.
        for (AdPlatform platform : AdPlatform.values())
            lookup.put(platform.getPlatform(), platform);
    }

    AdPlatform(int platform) {
        this.platform = platform;
    }

    /**
     * Any code without a constant, for example 3, maps to Unknown, never to null.
     */
    public static AdPlatform getByInteger(int platform) {
        if (lookup.containsKey(platform)) {
            return lookup.get(platform);
        } else {
            return AdPlatform.Unknown;
        }
    }

    public int getPlatform() {
        return platform;
    }

}
