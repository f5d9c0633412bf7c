// Stand-in for Play Install Referrer's InstallReferrerClient (getInstallReferrer renamed to a() by R8).
package com.android.installreferrer.api;

import android.os.RemoteException;

public abstract class InstallReferrerClient {
    public abstract ReferrerDetails a() throws RemoteException;
}
