// Stand-in for Firebase Remote Config's config cache (renamed internal.c): one set of values and its fetch time.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

public class c {
    private Map<String, String> values;
    private long fetchTime;

    /** get(): the values, or null when nothing was stored. */
    public synchronized Task<Map<String, String>> b() {
        return Tasks.forResult(values);
    }

    public synchronized void put(Map<String, String> newValues, long time) {
        values = newValues;
        fetchTime = time;
    }

    public synchronized long fetchTime() {
        return fetchTime;
    }

    public synchronized Map<String, String> values() {
        return values;
    }
}
