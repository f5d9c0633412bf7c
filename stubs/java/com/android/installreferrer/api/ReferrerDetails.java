// Stand-in for Play Install Referrer's ReferrerDetails (its bundle field renamed to a by R8).
package com.android.installreferrer.api;

import android.os.Bundle;

public class ReferrerDetails {
    public final Bundle a;

    public ReferrerDetails(Bundle bundle) {
        this.a = bundle;
    }
}
