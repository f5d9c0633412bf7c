package com.chartboost.heliumsdk.impl;

import com.facebook.appevents.AppEventsLogger;

/** Facebook App Events: the logger (null skips every event) and the switch for the standard events. */
public final class b30 {
    public static AppEventsLogger c;
    public static boolean g;
}
