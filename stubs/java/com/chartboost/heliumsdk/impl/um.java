// Stand-in for Firebase Remote Config's fetch step (renamed um): serves the cache inside the minimum interval,
// otherwise asks the stand-in server (internal.a.serverValues / serverFails) and stores what it answers.
package com.chartboost.heliumsdk.impl;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.a;
import com.google.firebase.remoteconfig.internal.b;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class um implements Continuation<Map<String, String>, Task<Map<String, String>>> {
    private final a handler;
    private final long minimumFetchIntervalSeconds;

    public um(a handler, long minimumFetchIntervalSeconds) {
        this.handler = handler;
        this.minimumFetchIntervalSeconds = minimumFetchIntervalSeconds;
    }

    @Override
    public Task<Map<String, String>> then(Task<Map<String, String>> cached) {
        long now = System.currentTimeMillis();
        long last = handler.h.a.getLong(b.LAST_FETCH_TIME, -1L);
        if (cached.isSuccessful() && cached.getResult() != null && last >= 0
                && now < last + minimumFetchIntervalSeconds * 1000L) {
            return cached;
        }
        if (a.serverFails) {
            return Tasks.forException(new IOException("Remote Config fetch failed"));
        }
        Map<String, String> values = new HashMap<>(a.serverValues);
        handler.f.put(values, now);
        handler.h.a.edit().putLong(b.LAST_FETCH_TIME, now).commit();
        return Tasks.forResult(values);
    }
}
