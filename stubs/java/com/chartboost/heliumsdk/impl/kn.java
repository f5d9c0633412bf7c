// Stand-in for Google UMP ConsentRequestParameters (renamed kn) and its Builder (kn.a).
package com.chartboost.heliumsdk.impl;

public class kn {
    /**
     * This ignores the builder, whereas UMP keeps its under-age tag.
     */
    public kn(a builder) {
    }

    public static class a {
        /** tagForUnderAgeOfConsent */
        public boolean a;
    }
}
