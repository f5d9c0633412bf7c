// Stand-in for the Pangle SDK entry point: init succeeds at once for a non-empty app id (and fails
// for an empty one); the callback follows on the main looper.
package com.bytedance.sdk.openadsdk.api.init;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class PAGSdk {
    /** The context given to init; banner views are made with it. */
    public static Context appContext;
    private static boolean initSuccess = false;

    public interface PAGInitCallback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, PAGConfig config, PAGInitCallback callback) {
        appContext = context;
        initSuccess = !TextUtils.isEmpty(config.appId);
        final boolean ok = initSuccess;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ok) {
                callback.success();
            } else {
                callback.fail(4000, "app id is empty");
            }
        });
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }
}
