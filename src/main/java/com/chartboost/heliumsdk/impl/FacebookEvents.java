package com.chartboost.heliumsdk.impl;

import com.facebook.appevents.AppEventsLogger;

/** Facebook App Events: the logger (null skips every event) and the switch for the standard events. */
public final class FacebookEvents {
    public static AppEventsLogger logger;
    /**
     * Starts false. AppActivity.onCreate sets it true together with the logger.
     */
    public static boolean standardEvents;
}
