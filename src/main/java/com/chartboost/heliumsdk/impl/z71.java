package com.chartboost.heliumsdk.impl;

import common.platform;

/** Merged lambda class; case 0: tell native code the remote config fetch is complete. */
public final class z71 implements Runnable {
    public final int a;

    public z71(int a) {
        this.a = a;
    }

    @Override
    public final void run() {
        switch (a) {
            case 0:
                platform.nativeRemoteConfigFetchComplete();
                break;
            default:
                break;
        }
    }
}
