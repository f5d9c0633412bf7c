/*
 * Formats a batch of events into a JSON payload for a fixed endpoint named outcome, storing the
 * request parameters and the auction type in fields inherited from BaseEventsFormatter.
 */
package com.chartboost.heliumsdk.impl;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public final class OutcomeRequest extends BaseEventsFormatter {
    @Override
    public final String format(ArrayList<com.ironsource.environment.c.a> events, JSONObject params) {
        // A null params becomes an empty object, so requestParams is non-null after every call to
        // format.
        if(params == null) {
            params = new JSONObject();
        }

        this.requestParams = params;

        JSONObject event;
        JSONArray array = new JSONArray();

        // A null events list throws NullPointerException here. Events that convert to null are
        // dropped, and an empty list still yields a payload built from an empty array.
        if (events.size() > 0) {
            Iterator<com.ironsource.environment.c.a> it = events.iterator();
            while (it.hasNext()) {
                event = BaseEventsFormatter.toJson(it.next());
                if (event != null) {
                    array.put(event);
                }
            }
        }
        return buildPayload(array);
    }

    @Override
    public final String getUrl() {
        return "https://outcome-ssp.supersonicads.com/mediation?adUnit=3";
    }

    @Override
    public final String getName() {
        return "outcome";
    }

    public OutcomeRequest(int auctionType) {
        this.auctionType = auctionType;
    }


}
