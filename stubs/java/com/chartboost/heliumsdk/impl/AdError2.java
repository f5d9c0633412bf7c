// Stand-in for Unity GMA-SCAR's ad error (renamed): the "not loaded" error of an ad unit.
package com.chartboost.heliumsdk.impl;

public class AdError2 {
    public final String message;

    public AdError2(String message) {
        this.message = message;
    }

    public static AdError2 from(AdUnitConfig config) {
        return new AdError2("Cannot show ad that is not loaded for placement " + config.adUnitId);
    }
}
