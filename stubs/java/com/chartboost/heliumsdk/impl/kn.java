// Stand-in for Google UMP ConsentRequestParameters (renamed kn) and its Builder (kn.a).
package com.chartboost.heliumsdk.impl;

public class kn {
    /** tagForUnderAgeOfConsent */
    public final boolean b;

    public kn(a builder) {
        this.b = builder.a;
    }

    public static class a {
        /** tagForUnderAgeOfConsent */
        public boolean a;
    }
}
