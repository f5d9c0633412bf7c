// Stand-in for Room's IMultiInstanceInvalidationCallback (renamed).
package com.chartboost.heliumsdk.impl;

import android.os.IInterface;
import android.os.RemoteException;

public interface MultiInstanceInvalidationCallback extends IInterface {
    void onInvalidation(String[] tables) throws RemoteException;
}
