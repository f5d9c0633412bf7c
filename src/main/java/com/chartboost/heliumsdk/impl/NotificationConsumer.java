/*
 * Adapts a Consumer to EventListenerNotifications: each accepted listener is cast to EventListener
 * and passed with the stored notifications object to one of two static methods.
 */
package com.chartboost.heliumsdk.impl;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications;

public final class NotificationConsumer implements Consumer
{
    public final int variant;
    public final EventListenerNotifications notifications;
    
    public NotificationConsumer(final EventListenerNotifications notifications, final int variant) {
        this.variant = variant;
        this.notifications = notifications;
    }
    
    @Override
    public final void accept(final Object listener) {
        // Variant 0 goes to j; any other value goes to b. A listener that is not an EventListener
        // throws ClassCastException at the cast.
        switch (this.variant) {
            default: {
                EventListenerNotifications.b(this.notifications, (EventListener)listener);
                return;
            }
            case 0: {
                EventListenerNotifications.j(this.notifications, (EventListener)listener);
            }
        }
    }
}
