// Stand-in for the data a Firebase file store keeps (renamed): the stored JSON's top-level values.
package com.chartboost.heliumsdk.impl;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class StoredData {
    public final Map<String, Object> values = new LinkedHashMap<>();

    public static StoredData fromJson(JSONObject json) throws JSONException {
        StoredData data = new StoredData();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            data.values.put(key, json.get(key));
        }
        return data;
    }
}
