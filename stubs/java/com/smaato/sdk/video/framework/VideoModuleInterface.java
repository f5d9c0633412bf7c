// Stand-in for Smaato's video module: its registration body.
package com.smaato.sdk.video.framework;

import com.smaato.sdk.core.di.DiRegistry;

public class VideoModuleInterface {
    public static void O(DiRegistry registry) {
    }
}
