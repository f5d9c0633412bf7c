// Stand-in for GMS's zaar (sign-in result callback, renamed): keeps the connection it reports to.
package com.chartboost.heliumsdk.impl;

import com.google.android.gms.common.api.internal.zaaw;

public class SignInResultHandler {
    public final zaaw owner;

    public SignInResultHandler(zaaw owner) {
        this.owner = owner;
    }
}
