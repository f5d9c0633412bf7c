// Stand-in for Smaato's interstitial notifications: the listeners each body was given.
package com.smaato.sdk.interstitial.viewmodel;

import com.smaato.sdk.interstitial.EventListener;

import java.util.ArrayList;
import java.util.List;

public class EventListenerNotifications {
    public final List<String> notified = new ArrayList<>();

    public static void b(EventListenerNotifications notifications, EventListener listener) {
        notifications.notified.add("b");
    }

    public static void j(EventListenerNotifications notifications, EventListener listener) {
        notifications.notified.add("j");
    }
}
