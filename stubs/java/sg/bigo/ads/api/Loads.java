// Stand-in helper of the Bigo Ads SDK loaders: answers on the main looper with a new ad for a
// non-empty slot id once the SDK is initialised, otherwise with an error.
package sg.bigo.ads.api;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.function.Function;

import sg.bigo.ads.BigoAdSdk;

final class Loads {
    private Loads() {
    }

    static <T> void load(String slotId, AdLoadListener<T> listener, Function<String, T> make) {
        post(() -> {
            if (!BigoAdSdk.isInitialized()) {
                listener.onError(new AdError(1000, "sdk not initialized"));
            } else if (TextUtils.isEmpty(slotId)) {
                listener.onError(new AdError(1001, "slot id is empty"));
            } else {
                listener.onAdLoaded(make.apply(slotId));
            }
        });
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
