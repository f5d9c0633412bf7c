// Stand-in for Smaato's OM viewability plugin: its registration body.
package com.smaato.sdk.core.openmeasurement;

import com.smaato.sdk.core.di.DiRegistry;

public class OMViewabilityPlugin {
    public static void d(DiRegistry registry) {
    }
}
