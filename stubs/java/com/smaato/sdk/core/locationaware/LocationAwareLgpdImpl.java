// Stand-in for Smaato's LGPD location check: counts the checks.
package com.smaato.sdk.core.locationaware;

public class LocationAwareLgpdImpl {
    private int checks;

    public void checkConsentCountry() {
        checks++;
    }
}
