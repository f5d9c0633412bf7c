// Stand-in for an IronSource event record (renamed): id, time and extra JSON.
package com.ironsource.environment.c;

import org.json.JSONObject;

public class a {
    private final int id;
    private final long time;
    private final String extra;

    public a(int id, long time, JSONObject extra) {
        this.id = id;
        this.time = time;
        this.extra = extra.toString();
    }

    public int a() {
        return id;
    }

    public long b() {
        return time;
    }

    public String c() {
        return extra;
    }
}
