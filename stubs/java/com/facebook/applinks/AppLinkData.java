// Stand-in for the Facebook SDK's AppLinkData: the deferred app link is the one a run sets (null: none),
// handed to the handler on the main looper.
package com.facebook.applinks;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class AppLinkData {
    /** The deferred link's target_url the run sets; null means there is no deferred link. */
    public static volatile String targetUrl;

    private final Bundle argumentBundle;

    private AppLinkData(Bundle argumentBundle) {
        this.argumentBundle = argumentBundle;
    }

    public Bundle getArgumentBundle() {
        return argumentBundle;
    }

    public static void fetchDeferredAppLinkData(Context context, final CompletionHandler handler) {
        final String url = targetUrl;
        // The handler runs on the main looper here; the Facebook SDK calls it on a background
        // thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AppLinkData data = null;
                if (url != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("target_url", url);
                    data = new AppLinkData(bundle);
                }
                handler.onDeferredAppLinkDataFetched(data);
            }
        });
    }

    public interface CompletionHandler {
        void onDeferredAppLinkDataFetched(AppLinkData appLinkData);
    }
}
