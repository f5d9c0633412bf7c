// Stand-in for Unity GMA-SCAR's ScarAdBase (renamed): keeps the loader's inputs and its loaded ad.
package com.chartboost.heliumsdk.impl;

import android.app.Activity;
import android.content.Context;

public abstract class AdLoaderBase<T> {
    public final Context context;
    public final AdSettings adSettings;
    public final AdUnitConfig adUnitConfig;
    public final AdEventCallback adEventCallback;
    public T ad;
    public Object loadListener;

    public AdLoaderBase(Context context, AdSettings adSettings, AdUnitConfig adUnitConfig, AdEventCallback adEventCallback) {
        this.context = context;
        this.adSettings = adSettings;
        this.adUnitConfig = adUnitConfig;
        this.adEventCallback = adEventCallback;
    }

    public abstract void showAd(Activity activity);
}
