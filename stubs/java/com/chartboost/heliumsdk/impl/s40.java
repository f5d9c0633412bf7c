// Stand-in for Firebase Remote Config (renamed s40, FirebaseRemoteConfig): fetched and active values.
package com.chartboost.heliumsdk.impl;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.a;
import com.google.firebase.remoteconfig.internal.b;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.regex.Pattern;

public class s40 {
    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static final Pattern FALSE = Pattern.compile("^(0|false|f|no|n|off)$", Pattern.CASE_INSENSITIVE);
    private static final Executor BACKGROUND = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "firebase-background");
        t.setDaemon(true);
        return t;
    });

    /** Executor activation runs on. */
    public final Executor c = BACKGROUND;
    /** The fetch handler. */
    public final a g;

    private volatile Map<String, String> active = Collections.emptyMap();
    private volatile long activeFetchTime = -1L;

    public s40(Context context) {
        g = new a(BACKGROUND, new com.google.firebase.remoteconfig.internal.c(),
                new b(context.getSharedPreferences("frc_settings", Context.MODE_PRIVATE)));
    }

    /** activate: the fetched values become active when they are newer than the active ones. */
    public Task<Boolean> activate() {
        com.google.firebase.remoteconfig.internal.c fetched = g.f;
        Map<String, String> values = fetched.values();
        if (values == null || fetched.fetchTime() <= activeFetchTime) {
            return Tasks.forResult(false);
        }
        active = Collections.unmodifiableMap(new HashMap<>(values));
        activeFetchTime = fetched.fetchTime();
        return Tasks.forResult(true);
    }

    /** getBoolean */
    public boolean a(String key) {
        return get(key, v -> TRUE.matcher(v).matches() ? Boolean.TRUE
                : FALSE.matcher(v).matches() ? Boolean.FALSE : null, false);
    }

    /** getDouble */
    public double b(String key) {
        return get(key, Double::valueOf, 0.0d);
    }

    /** getLong */
    public long c(String key) {
        return get(key, Long::valueOf, 0L);
    }

    /** getString */
    public String d(String key) {
        return get(key, v -> v, "");
    }

    // The active value, else the static default; text that does not parse gives the static default.
    private <T> T get(String key, Function<String, T> parse, T fallback) {
        String v = active.get(key);
        if (v != null) {
            try {
                T parsed = parse.apply(v);
                if (parsed != null) return parsed;
            } catch (NumberFormatException e) {
                // not this type: fall back to the static default
            }
        }
        return fallback;
    }
}
