// Stand-in for Room's IMultiInstanceInvalidationCallback.Stub.Proxy (renamed): a one-way call on the binder.
package com.chartboost.heliumsdk.impl;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class MultiInstanceInvalidationCallbackProxy implements MultiInstanceInvalidationCallback {
    public final IBinder remote;

    public MultiInstanceInvalidationCallbackProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public void onInvalidation(String[] tables) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationCallback");
            data.writeStringArray(tables);
            remote.transact(1, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }
}
