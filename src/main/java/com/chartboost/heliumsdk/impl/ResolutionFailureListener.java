/*
 * Forwards a connection failure from a Google API client to its zak owner, together with the
 * client id given at construction.
 */
package com.chartboost.heliumsdk.impl;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.zabe;
import com.google.android.gms.common.api.internal.zak;

public final class ResolutionFailureListener implements GoogleApiClient.OnConnectionFailedListener {
    public final zak owner;
    public final int clientId;
    public final GoogleApiClient googleApiClient;
    @Nullable
    public final GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener;

    public ResolutionFailureListener(zak owner, int clientId, zabe googleApiClient) {
        // This constructor leaves the optional forwarded failure listener null, and it stores the
        // zabe argument in a field typed as GoogleApiClient.
        this.onConnectionFailedListener = null;
        this.owner = owner;
        this.clientId = clientId;
        this.googleApiClient = googleApiClient;
    }

    @Override
    public final void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        "beginFailureResolution for ".concat(String.valueOf(connectionResult));
        // The result and the stored clientId go to owner.d together; no other state changes here.
        owner.d(connectionResult, clientId);
    }
}
