// Stand-in for Smaato's view model: expiry and its consumer body, kept.
package com.smaato.sdk.core.mvvm.viewmodel;

import com.smaato.sdk.core.util.fi.Consumer;

public class SmaatoSdkViewModel {
    private boolean expired;

    public static void a(Consumer consumer) {
        consumer.accept(null);
    }

    public void onAdExpired() {
        expired = true;
    }
}
