// Stand-in for the Amazon DTB bid request: c() answers on the main looper with the price point the run sets.
package com.chartboost.heliumsdk.impl;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class kr {
    /** The price point every bid answers with (set by the run). */
    public static String pricePoint = "amzn_p1";
    private final List<mr> sizes = new ArrayList<>();

    public kr() {
    }

    public void e(mr... sizes) {
        Collections.addAll(this.sizes, sizes);
    }

    public void c(final kq callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (sizes.isEmpty() || sizes.get(0).slotId == null || sizes.get(0).slotId.isEmpty()) {
                callback.onFailure(new b4("no slot id"));
                return;
            }
            callback.onSuccess(new lr(sizes.get(0), pricePoint));
        });
    }
}
