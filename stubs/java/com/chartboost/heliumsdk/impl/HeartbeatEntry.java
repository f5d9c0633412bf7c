// Stand-in for Firebase's HeartBeatResult (renamed): a user agent and its dates.
package com.chartboost.heliumsdk.impl;

import java.util.List;

public class HeartbeatEntry {
    private final String agent;
    private final List<String> dates;

    public HeartbeatEntry(String agent, List<String> dates) {
        this.agent = agent;
        this.dates = dates;
    }

    public String getAgent() {
        return agent;
    }

    public List<String> getDates() {
        return dates;
    }
}
