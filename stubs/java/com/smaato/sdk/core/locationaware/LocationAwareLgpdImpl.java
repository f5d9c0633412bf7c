// Stand-in for Smaato's LGPD location check: the check does nothing.
package com.smaato.sdk.core.locationaware;

public class LocationAwareLgpdImpl {
    public void checkConsentCountry() {
    }
}
