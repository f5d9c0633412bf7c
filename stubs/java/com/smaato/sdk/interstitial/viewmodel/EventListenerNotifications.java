// Stand-in for Smaato's interstitial notifications: its bodies b and j, which do nothing.
package com.smaato.sdk.interstitial.viewmodel;

import com.smaato.sdk.interstitial.EventListener;

public class EventListenerNotifications {
    public static void b(EventListenerNotifications notifications, EventListener listener) {
    }

    public static void j(EventListenerNotifications notifications, EventListener listener) {
    }
}
