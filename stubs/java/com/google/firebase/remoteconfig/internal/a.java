// Stand-in for Firebase Remote Config's fetch handler (renamed internal.a); also holds the stand-in "server".
package com.google.firebase.remoteconfig.internal;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public class a {
    /** The default minimum fetch interval: 12 hours, in seconds. */
    public static final long j = 43200L;

    // The server's answer to a fetch; a run sets these.
    public static final Map<String, String> serverValues = new ConcurrentHashMap<>();
    public static volatile boolean serverFails;

    /** Executor the fetch runs on. */
    public final Executor c;
    /** The fetched values. */
    public final c f;
    /** Fetch metadata (settings and the last fetch time). */
    public final b h;

    public a(Executor executor, c fetchedCache, b metadata) {
        this.c = executor;
        this.f = fetchedCache;
        this.h = metadata;
    }
}
