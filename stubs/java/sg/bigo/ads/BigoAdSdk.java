// Stand-in for the Bigo Ads SDK entry point: a non-empty app id initialises it (the listener is
// called on the main looper); loads fail while it is not initialised.
package sg.bigo.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import sg.bigo.ads.api.AdConfig;

public class BigoAdSdk {
    /** The context given to initialize; banner views are made with it. */
    public static Context context;
    private static boolean initialized = false;

    public interface InitListener {
        void onInitialized();
    }

    public static void initialize(Context context, AdConfig config, InitListener listener) {
        BigoAdSdk.context = context;
        initialized = !TextUtils.isEmpty(config.getAppId());
        if (initialized) {
            new Handler(Looper.getMainLooper()).post(listener::onInitialized);
        }
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
