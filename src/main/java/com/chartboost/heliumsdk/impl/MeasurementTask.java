/*
 * Runs one deferred measurement call chosen by kind, using three untyped arguments and a timestamp
 * captured when the task was built. Kind 0 passes the timestamp and arguments to the zzhx target's
 * t method. Every other kind treats the arguments as a bundle plus two zzie values and records
 * them through the zzim target along with the screen_view name.
 */
package com.chartboost.heliumsdk.impl;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.zzfr;
import com.google.android.gms.measurement.internal.zzhx;
import com.google.android.gms.measurement.internal.zzie;
import com.google.android.gms.measurement.internal.zzim;
import com.google.android.gms.measurement.internal.zzlb;

public final class MeasurementTask implements Runnable {
    /**
     * Only 0 is special; every other value, including negative ones, takes the bundle branch, and
     * the target and argument types must match the branch or a ClassCastException follows.
     */
    public final int kind;
    public final MeasurementTarget target;
    public final Object argument1;
    public final Object argument2;
    public final Object argument3;
    public final long timestamp;


    public MeasurementTask(MeasurementTarget target, Object argument1, Object argument2, Object argument3, long timestamp, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument1 = argument1;
        this.argument2 = argument2;
        this.argument3 = argument3;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default:
                Bundle bundle = (Bundle) this.argument1;
                zzie argument2 = (zzie) this.argument2;
                zzie argument3 = (zzie) this.argument3;
                // The caller's bundle is changed in place: both screen keys are removed before it
                // is handed on with the screen_view name, so the caller's copy no longer holds
                // them afterwards.
                bundle.remove("screen_name");
                bundle.remove("screen_class");
                zzfr measurement = ((zzim) target).a;
                zzlb utils = measurement.l;
                zzfr.f(utils);
                ((zzim) target).h(argument2, argument3, timestamp, true, utils.i0("screen_view", bundle, null, false));
                return;
            case 0:
                ((zzhx) this.target).t(this.timestamp, this.argument3, (String) this.argument1, (String) this.argument2);
                return;
        }
    }
}
