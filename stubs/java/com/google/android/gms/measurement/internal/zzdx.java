// Stand-in for Google Play services' zzdx (measurement service AIDL, play-services-measurement).
package com.google.android.gms.measurement.internal;

import android.os.RemoteException;

import java.util.List;

public interface zzdx {
    // The conditional user properties of the app and origin, as Bundles.
    List M1(String appId, String origin, zzq requestInfo) throws RemoteException;
}
