// Stand-in for the Amazon DTB activity monitor (readable name in this build): the current activity.
package com.chartboost.heliumsdk.impl;

import android.app.Activity;

import java.lang.ref.WeakReference;

public class ActivityTracker {
    public static ActivityTracker instance = new ActivityTracker();
    public WeakReference<Activity> activityRef;
}
