// Stand-in for Google Play services' zzeh (measurement log, play-services-measurement): f is the error level.
package com.google.android.gms.measurement.internal;

public class zzeh {
    public final zzef f = new zzef();
}
