package com.chartboost.heliumsdk.impl;

/** Process-wide caches of ids and channels; each starts as the literal "". */
public final class IdCache {
    public static String randomUuid = "";
    public static String channel = "";
    public static String subChannel = "";
    public static String googleAdId = "";

    /** Keeps the fetched advertising id and stores it as "return_googleId". */
    public static void setGoogleAdId(String adId) {
        googleAdId = adId;
        AppUtils.putString("return_googleId", adId);
    }
}
