// Stand-in for Google Play services' zae (sign-in client, play-services-base): keeps the sign-in callback.
package com.google.android.gms.signin;

import com.chartboost.heliumsdk.impl.SignInResultHandler;

public class zae {
    public SignInResultHandler signInCallback;

    public void c(SignInResultHandler callback) {
        signInCallback = callback;
    }
}
