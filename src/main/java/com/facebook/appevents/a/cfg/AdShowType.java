package com.facebook.appevents.a.cfg;

import java.util.HashMap;
import java.util.Map;

/**
 * Each constant has two codes: type, and gbType, a separate numbering from another scheme.
 */
public enum AdShowType {

    /**
     * BANNER is type 0 but gbType 4, so the two lookups must not be mixed.
     */
    BANNER(0, 4, "Banner"),
    INTERSTITIAL(1, 1, "Inter"),
    VIDEO(2, 3, "Video"),

    Unknown(999, 999, "Unknown"),
    ;

    private final int type;
    private final int gbType;
    private final String name;

    private static final Map<Integer, AdShowType> lookup = new HashMap<>();
    private static final Map<Integer, AdShowType> lookupGbType = new HashMap<>();

    static {
        // Both maps are built from the same constants, so each code must be unique within its
        // scheme.
        for (AdShowType type : AdShowType.values()) {
            lookup.put(type.getType(), type);
            lookupGbType.put(type.getGbType(), type);
        }
    }

    AdShowType(int type, int gbType, String name) {
        this.type = type;
        this.gbType = gbType;
        this.name = name;
    }

    /**
     * Looks up by gbType; for example 3 gives VIDEO, and an unlisted code gives Unknown.
     */
    public static AdShowType getByGbType(int gbType) {
        if (lookupGbType.containsKey(gbType)) {
            return lookupGbType.get(gbType);
        } else {
            return AdShowType.Unknown;
        }
    }

    /**
     * Looks up by type; for example 1 gives INTERSTITIAL, and an unlisted code gives Unknown.
     */
    public static AdShowType getByInteger(int type) {
        if (lookup.containsKey(type)) {
            return lookup.get(type);
        } else {
            return AdShowType.Unknown;
        }
    }

    public int getGbType() {
        return gbType;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

}
