// Stand-in for Google Play services' zzfr (measurement component holder, play-services-measurement).
package com.google.android.gms.measurement.internal;

public class zzfr {
    public zzeh i;
    public zzlb l;

    public static void h(zzeh component) {
        check(component);
    }

    public static void f(zzlb component) {
        check(component);
    }

    private static void check(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
