// Stand-in for the Amazon DTB SDK's holder of the current activity (it keeps none).
package com.chartboost.heliumsdk.impl;

import android.app.Activity;

public class n3 {
    public n3(Activity activity) {
    }
}
