// Stand-in for the HyBid (Verve) SDK entry point: initialize marks the SDK ready at once.
package net.pubnative.lite.sdk;

import android.app.Application;

public class HyBid {
    public static boolean initialized = false;
    public static boolean testMode = false;
    /** Run knob: a shown interstitial or rewarded ad also reports a click. */
    public static boolean clickOnShow = false;

    public static void initialize(String appToken, Application application) {
        initialized = appToken != null && !appToken.isEmpty();
    }

    public static void setTestMode(boolean testMode) {
        HyBid.testMode = testMode;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
