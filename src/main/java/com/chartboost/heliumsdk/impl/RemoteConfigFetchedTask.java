package com.chartboost.heliumsdk.impl;

import common.platform;

/** Merged lambda class; case 0: tell native code the remote config fetch is complete. */
public final class RemoteConfigFetchedTask implements Runnable {
    public final int kind;

    public RemoteConfigFetchedTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Only kind 0 acts. FetchAndConsentCallbacks posts it to the GL thread, so the native call
        // runs there.
        switch (kind) {
            case 0:
                platform.nativeRemoteConfigFetchComplete();
                break;
            default:
                break;
        }
    }
}
