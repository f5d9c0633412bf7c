package com.chartboost.heliumsdk.impl;

import android.app.Application;

import com.facebook.appevents.a.adapter.admob.AdAdapterAppOpenAdmob;

/** The app's Application: the earliest context for AppUtils, and the app-open adapter's application. */
public class ow0 extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Application.onCreate runs before any activity, so preferences work by the time
        // AppActivity starts.
        AppUtils.context = this;
        AdAdapterAppOpenAdmob.myApplication = this;
    }
}
