// Stand-in for Google Play services' zaaw (connecting state of a client, play-services-base): the lock,
// sign-in client and settings it holds, and the steps it records.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.signin.zae;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class zaaw {
    public final Lock b = new ReentrantLock();
    public zae k;
    public boolean l;
    public Object r;
    public final List<String> steps = new ArrayList<>();
    public ConnectionResult failure;

    public void i() {
        steps.add("i");
    }

    public void n() {
        steps.add("n");
    }

    public void l(ConnectionResult result) {
        steps.add("l");
        failure = result;
    }
}
