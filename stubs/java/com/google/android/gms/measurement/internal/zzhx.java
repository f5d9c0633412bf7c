// Stand-in for Google Play services' zzhx (measurement event API, play-services-measurement): records user properties.
package com.google.android.gms.measurement.internal;

import com.chartboost.heliumsdk.impl.MeasurementTarget;

import java.util.ArrayList;
import java.util.List;

public class zzhx implements MeasurementTarget {
    public final List<Object[]> userProperties = new ArrayList<>();

    public void t(long timestamp, Object value, String origin, String name) {
        userProperties.add(new Object[]{timestamp, value, origin, name});
    }
}
