// Stand-in for the Amazon DTB ad view: e() renders the bid bundle and reports loaded (or failed without one) on the main looper.
package com.chartboost.heliumsdk.impl;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class or extends FrameLayout {
    final jq listener;
    private ir controller;
    private boolean destroyed = false;

    public or(Context context, jq listener) {
        super(context);
        this.listener = listener;
    }

    public void e(final Bundle bundle, String html) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed) {
                return;
            }
            String markup = bundle == null ? null : bundle.getString("bid_html_template");
            if (markup == null || markup.isEmpty()) {
                listener.onAdFailed(this);
                return;
            }
            controller = new ir(markup);
            listener.onAdLoaded(this);
        });
    }

    public ir getController() {
        return controller;
    }

    public void destroy() {
        destroyed = true;
        controller = null;
    }
}
