/*
 * Relays connection events from a Google API client to its zaaw owner. On connect it starts the
 * owner's zae client with a SignInResultHandler built around the same owner; on failure it
 * chooses, while holding the owner's lock, between two owner calls; suspension changes nothing.
 */
package com.chartboost.heliumsdk.impl;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.zaaw;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.signin.zae;

import java.util.concurrent.locks.Lock;

public final class GoogleConnectionListener implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    public final zaaw owner;

    public GoogleConnectionListener(zaaw owner) {
        this.owner = owner;
    }

    @Override
    public final void onConnected(@Nullable Bundle bundle) {
        // Both preconditions must hold before sign-in starts. A null owner.r or k throws here.
        Preconditions.j(owner.r);
        zae signInClient = owner.k;
        Preconditions.j(signInClient);
        // The handler is given the owner itself, not this listener.
        signInClient.c(new SignInResultHandler(owner));
    }

    @Override
    public final void onConnectionSuspended(int cause) {
    }

    @Override
    public final void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        Lock lock;

        lock = owner.b;
        // Holds the owner's lock b for the whole decision so the read of owner.l and the calls
        // that follow run together under it; finally releases it even if a call throws.
        lock.lock();
        try {
            // Takes the first branch only when the owner flag l is set and z2() on the result is
            // false; any other combination passes the result to owner.l.
            if (owner.l && !connectionResult.z2()) {
                owner.i();
                owner.n();
            } else {
                owner.l(connectionResult);
            }
        } finally {
            lock.unlock();
        }
    }
}
