// Stand-in for Google Play services' Preconditions (play-services-basement): j is checkNotNull.
package com.google.android.gms.common.internal;

public final class Preconditions {
    public static <T> T j(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
