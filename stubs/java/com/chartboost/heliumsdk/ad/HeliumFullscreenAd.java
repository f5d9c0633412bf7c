// Stand-in for the Chartboost Mediation fullscreen ad type.
package com.chartboost.heliumsdk.ad;

public interface HeliumFullscreenAd {
    void load();

    void show();

    void destroy();
}
