package com.chartboost.heliumsdk.impl;

import android.app.Activity;

import com.google.android.gms.internal.consent_sdk.zzc;

/** Consent (UMP): the current activity and the consent information, created on first use. */
public final class ConsentState {
    public static Activity activity;
    public static jn information;

    public static jn getInformation() {
        // activity must be set before the first call. AppActivity.onCreate sets it just before
        // calling this.
        if (information == null) {
            information = zzc.zza(activity).zzb();
        }
        return information;
    }
}
