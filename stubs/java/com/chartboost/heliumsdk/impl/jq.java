// Stand-in for the Amazon DTB banner listener.
package com.chartboost.heliumsdk.impl;

import android.view.View;

public interface jq {
    void onAdLoaded(View view);

    void onAdClicked(View view);

    void onAdFailed(View view);

    void onAdOpen(View view);

    void onAdClosed(View view);

    void onAdLeftApplication(View view);

    void onImpressionFired(View view);
}
