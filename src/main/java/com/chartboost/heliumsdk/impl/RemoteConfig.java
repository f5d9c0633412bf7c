package com.chartboost.heliumsdk.impl;

/** Firebase Remote Config: the instance, null when it is not set up. */
public final class RemoteConfig {
    /**
     * Set at the end of AppActivity.onCreate, and null before then.
     */
    public static s40 instance;
}
