// Stand-in for Google Play services' zzq (app metadata, play-services-measurement); named only.
package com.google.android.gms.measurement.internal;

public class zzq {
}
