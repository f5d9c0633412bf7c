package com.chartboost.heliumsdk.impl;

/** Wall-clock time. */
public final class j {
    /** The current time in ms, the same clock as new Date().getTime(). */
    public static long b() {
        return System.currentTimeMillis();
    }
}
