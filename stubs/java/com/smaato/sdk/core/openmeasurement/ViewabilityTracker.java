// Stand-in for Smaato's ViewabilityTracker.
package com.smaato.sdk.core.openmeasurement;

public interface ViewabilityTracker {
    void trackLoaded();
}
