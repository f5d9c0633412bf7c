// Stand-in for the Amazon DTB request defaults (readable name in this build): the common query parameters.
package com.chartboost.heliumsdk.impl;

import java.util.HashMap;
import java.util.Map;

public final class RequestDefaults {
    public static Map<String, String> defaultParams() {
        Map<String, String> params = new HashMap<>();
        params.put("dtb_sdk_version", "stand-in");
        if (AppContextHolder.context != null) {
            params.put("pkg", AppContextHolder.context.getPackageName());
        }
        return params;
    }
}
