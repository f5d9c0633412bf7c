// Stand-in for the Amazon DTB SDK's holder of the current activity.
package com.chartboost.heliumsdk.impl;

import android.app.Activity;

public class n3 {
    private final Activity activity;

    public n3(Activity activity) {
        this.activity = activity;
    }
}
