// Stand-in for Smaato's VAST macros module: its registration body.
package com.smaato.sdk.video.vast.tracking.macro;

import com.smaato.sdk.core.di.DiRegistry;

public class DiMacros {
    public static void c(DiRegistry registry) {
    }
}
