// Stand-in for Firebase Analytics (FirebaseAnalytics): its internal client (field a) records every call in order.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FirebaseAnalytics {
    /** One call: method "setUserId" (arg the id) or "logEvent" (arg the event name, with params). */
    public record Call(String method, String arg, Bundle params) {}

    private static final List<Call> CALLS = new CopyOnWriteArrayList<>();
    private static FirebaseAnalytics instance;

    /** The internal client that the inlined setUserId and logEvent call. */
    public final Client a = new Client();

    private FirebaseAnalytics() {}

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public static List<Call> calls() {
        return new ArrayList<>(CALLS);
    }

    public static void clear() {
        CALLS.clear();
    }

    /**
     * Only records calls; unlike Firebase Analytics, nothing is logged or uploaded.
     */
    public static final class Client {
        /** setUserId */
        public void zzN(String userId) {
            CALLS.add(new Call("setUserId", userId, null));
        }

        /** logEvent */
        public void zzy(String name, Bundle params) {
            CALLS.add(new Call("logEvent", name, params == null ? null : new Bundle(params)));
        }
    }
}
