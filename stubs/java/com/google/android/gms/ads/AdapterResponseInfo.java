// Stand-in for Google Mobile Ads: the ad source that served a response.
package com.google.android.gms.ads;

public class AdapterResponseInfo {
    /**
     * Fixed values here, unlike the real serving source.
     */
    public String getAdSourceName() {
        return "AdMob Network";
    }

    public String getAdSourceId() {
        return "5450213213286189855";
    }

    public String getAdSourceInstanceName() {
        return "AdMob (default)";
    }

    public String getAdSourceInstanceId() {
        return "0";
    }
}
