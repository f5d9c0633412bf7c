// Stand-in for the Facebook SDK's AppLinkData: the deferred app link is the one a run sets (null: none),
// handed to the handler on a background thread.
package com.facebook.applinks;

import android.content.Context;
import android.os.Bundle;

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
        new Thread(new Runnable() {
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
        }, "AppLinkData").start();
    }

    public interface CompletionHandler {
        void onDeferredAppLinkDataFetched(AppLinkData appLinkData);
    }
}
