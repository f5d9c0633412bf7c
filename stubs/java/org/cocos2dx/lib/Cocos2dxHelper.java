package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Cocos2d-x engine helper. The GL thread is the main looper here, so UI work and
 * "GL" work run in the order they were posted.
 */
public final class Cocos2dxHelper {
    private static boolean sMultipleTouchEnabled;

    private Cocos2dxHelper() {}

    /**
     * The body is empty here, unlike the engine's init, which keeps the activity.
     */
    public static void init(Activity activity) {
    }

    public static void runOnGLThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static void setMultipleTouchEnabled(boolean enabled) {
        sMultipleTouchEnabled = enabled;
    }

    public static boolean isMultipleTouchEnabled() {
        return sMultipleTouchEnabled;
    }
}
