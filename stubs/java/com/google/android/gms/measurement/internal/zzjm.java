// Stand-in for Google Play services' zzjm (measurement service client, play-services-measurement).
package com.google.android.gms.measurement.internal;

public class zzjm {
    public zzdx d;
    public zzfr a;
    public int successfulCalls;

    // Marks a successful service call.
    public void o() {
        successfulCalls++;
    }
}
