// Stand-in for the Amazon DTB interstitial listener.
package com.chartboost.heliumsdk.impl;

import android.view.View;

public interface mq extends jq {
    void onVideoCompleted(View view);
}
