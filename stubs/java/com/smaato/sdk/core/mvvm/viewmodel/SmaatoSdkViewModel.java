// Stand-in for Smaato's view model: its consumer body; expiry does nothing.
package com.smaato.sdk.core.mvvm.viewmodel;

import com.smaato.sdk.core.util.fi.Consumer;

public class SmaatoSdkViewModel {
    public static void a(Consumer consumer) {
        consumer.accept(null);
    }

    public void onAdExpired() {
    }
}
