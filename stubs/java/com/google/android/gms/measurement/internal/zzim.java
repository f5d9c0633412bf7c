// Stand-in for Google Play services' zzim (screen service, play-services-measurement): records screen views.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

import com.chartboost.heliumsdk.impl.MeasurementTarget;

import java.util.ArrayList;
import java.util.List;

public class zzim implements MeasurementTarget {
    public zzfr a;
    public final List<Object[]> screenViews = new ArrayList<>();

    public void h(zzie previous, zzie current, long timestamp, boolean isNew, Bundle params) {
        screenViews.add(new Object[]{previous, current, timestamp, isNew, params});
    }
}
