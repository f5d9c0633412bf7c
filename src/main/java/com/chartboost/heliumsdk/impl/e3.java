package com.chartboost.heliumsdk.impl;

/** Outlined string join: a prefix and a float. */
public final class e3 {
    public static String e(String prefix, float v) {
        return prefix + v;
    }
}
