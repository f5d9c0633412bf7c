// Stand-in for Firebase's heartbeat storage (renamed): an in-memory store of heartbeat entries.
package com.chartboost.heliumsdk.impl;

import java.util.ArrayList;

public class HeartbeatStorage {
    public final ArrayList<HeartbeatEntry> entries = new ArrayList<>();

    public synchronized ArrayList<HeartbeatEntry> getEntries() {
        return new ArrayList<>(entries);
    }

    public synchronized void clearEntries() {
        entries.clear();
    }
}
