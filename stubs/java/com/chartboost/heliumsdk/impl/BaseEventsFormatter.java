// Stand-in for IronSource's events formatter base (renamed): event JSON and the batch payload.
package com.chartboost.heliumsdk.impl;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public abstract class BaseEventsFormatter {
    public JSONObject requestParams;
    public int auctionType;

    public BaseEventsFormatter() {
    }

    // The event's extra JSON with its id and time, or null when it is not valid JSON.
    public static JSONObject toJson(com.ironsource.environment.c.a event) {
        try {
            JSONObject json = new JSONObject(event.c());
            json.put("eventId", event.a());
            json.put("timestamp", event.b());
            return json;
        } catch (JSONException e) {
            return null;
        }
    }

    // A copy of the request params with the time and the events; "" without params or on failure.
    public String buildPayload(JSONArray events) {
        try {
            if (requestParams == null) {
                return "";
            }
            JSONObject payload = new JSONObject(requestParams.toString());
            payload.put("timestamp", System.currentTimeMillis());
            payload.put(auctionType == 2 ? "InterstitialEvents" : "events", events);
            return payload.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public abstract String format(ArrayList<com.ironsource.environment.c.a> events, JSONObject params);

    public abstract String getUrl();

    public abstract String getName();
}
