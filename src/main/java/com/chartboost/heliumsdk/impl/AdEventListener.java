package com.chartboost.heliumsdk.impl;

public interface AdEventListener {

    public void onAdEvent(AdEvent event);

    // Called by SwitchRunnable with the closed ad view.
    default void onAdClosed(android.view.View view) {
    }

    /** Implementation that ignores every event. */
    public static final class NoOp implements AdEventListener {

        /**
         * Shared instance, so callers need not allocate a listener just to discard events.
         */
        public static final AdEventListener NO_OP = new AdEventListener.NoOp();

        @Override
        public final void onAdEvent(AdEvent event) {
            // no op
        }
    }
}
