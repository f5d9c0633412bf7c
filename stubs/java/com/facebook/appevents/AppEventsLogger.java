// Stand-in for Facebook App Events (AppEventsLogger): records every call in order (name, value, params).
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AppEventsLogger {
    /** One logged event; value is null when none was given, currency only for purchases. */
    public record Call(String name, Double value, String currency, Bundle params) {}

    private static final List<Call> CALLS = new CopyOnWriteArrayList<>();

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public static List<Call> calls() {
        return new ArrayList<>(CALLS);
    }

    public static void clear() {
        CALLS.clear();
    }

    public void logEvent(String eventName) {
        record(eventName, null, null, null);
    }

    public void logEvent(String eventName, Bundle parameters) {
        record(eventName, null, null, parameters);
    }

    public void logEvent(String eventName, double valueToSum, Bundle parameters) {
        record(eventName, valueToSum, null, parameters);
    }

    /** Logged as the standard purchase event. */
    public void logPurchase(BigDecimal purchaseAmount, Currency currency, Bundle parameters) {
        record("fb_mobile_purchase", purchaseAmount.doubleValue(), currency.getCurrencyCode(), parameters);
    }

    private static void record(String name, Double value, String currency, Bundle params) {
        // Kept only in memory; the Facebook SDK batches logged events and sends them to its
        // servers.
        CALLS.add(new Call(name, value, currency, params == null ? null : new Bundle(params)));
    }
}
