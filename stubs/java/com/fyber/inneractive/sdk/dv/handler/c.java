// Stand-in for a Fyber SDK internal (renamed DV error reporter): logs and keeps each report.
package com.fyber.inneractive.sdk.dv.handler;

import com.fyber.inneractive.sdk.dv.f;
import com.fyber.inneractive.sdk.external.InneractiveAdRequest;
import com.fyber.inneractive.sdk.util.IAlog;

import java.util.ArrayList;
import java.util.List;

public class c {
    public static final List<String> reports = new ArrayList<>();

    public static void a(String spotId, com.fyber.inneractive.sdk.dv.enums.a phase, InneractiveAdRequest request, f response, String message) {
        reports.add(spotId + " " + phase + " " + message);
        IAlog.e("%s failed for spot %s: %s", phase, spotId, message);
    }
}
