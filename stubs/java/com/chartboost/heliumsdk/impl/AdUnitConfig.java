// Stand-in for Unity GMA-SCAR's ad unit config (renamed).
package com.chartboost.heliumsdk.impl;

public class AdUnitConfig {
    public final String adUnitId;

    public AdUnitConfig(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
