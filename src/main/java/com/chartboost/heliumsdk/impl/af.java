package com.chartboost.heliumsdk.impl;

/** Process-wide caches of ids and channels; each starts as the literal "". */
public final class af {
    public static String g = "";
    public static String h = "";
    public static String i = "";
    public static String j = "";

    /** Keeps the fetched advertising id and stores it as "return_googleId". */
    public static void q0(String adId) {
        j = adId;
        pp1.m("return_googleId", adId);
    }
}
