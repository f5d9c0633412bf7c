package com.chartboost.heliumsdk.impl;

import android.app.Activity;

import com.google.android.gms.internal.consent_sdk.zzc;

/** Consent (UMP): the current activity and the consent information, created on first use. */
public final class e81 {
    public static Activity a;
    public static jn e;

    public static jn a() {
        if (e == null) {
            e = zzc.zza(a).zzb();
        }
        return e;
    }
}
