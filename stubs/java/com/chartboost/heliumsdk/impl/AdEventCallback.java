// Stand-in for Unity GMA-SCAR's ad event callback (renamed).
package com.chartboost.heliumsdk.impl;

public interface AdEventCallback {
    void handleError(AdError2 error);
}
