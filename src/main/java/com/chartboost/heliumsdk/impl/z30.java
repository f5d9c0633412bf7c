package com.chartboost.heliumsdk.impl;

/** Outlined string join of two strings. */
public final class z30 {
    public static String b(String a, String b) {
        return a + b;
    }
}
