package com.chartboost.heliumsdk.impl;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The app's HTTP helper: the background executor for request jobs and fire-and-forget pings. */
public final class Http {
    /** Callback of a request job; the job delivers it on the main looper. */
    public interface Callback {
        void onRequestFailed(String errorMessage);

        void onRequestSuccess(String response);
    }

    /** Runs the request jobs ({@link JsonPostRequest}) and the pings off the UI thread. */
    public static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "Http");
        t.setDaemon(true);
        return t;
    });

    /** Calls url once and ignores the answer: GET when params is empty, else a form POST. */
    public static void ping(final String url, final Map<String, String> params) {
        // A null params, or a null key or value, throws inside the try. It is logged like a
        // network failure and nothing is sent.
        EXECUTOR.submit(() -> {
            HttpURLConnection conn = null;
            try {
                conn = (HttpURLConnection) new URL(url).openConnection();
                // Each 10 s cap applies to connecting and to each read separately, so a whole call
                // can take longer.
                conn.setConnectTimeout(10000);
                conn.setReadTimeout(10000);
                if (!params.isEmpty()) {
                    StringBuilder form = new StringBuilder();
                    for (Map.Entry<String, String> e : params.entrySet()) {
                        if (form.length() > 0) form.append('&');
                        // Keys and values are form-encoded as UTF-8. For example {a: "x y"} is
                        // sent as a=x+y.
                        form.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                                .append(URLEncoder.encode(e.getValue(), "UTF-8"));
                    }
                    conn.setRequestMethod("POST");
                    conn.setDoOutput(true);
                    conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    try (OutputStream os = conn.getOutputStream()) {
                        os.write(form.toString().getBytes(StandardCharsets.UTF_8));
                    }
                }
                // getResponseCode sends the request and waits for the answer. For a GET this call
                // is what contacts the server. The body is never read.
                AppUtils.log("Http " + conn.getResponseCode() + " " + url);
            } catch (Exception e) {
                AppUtils.logError("Http request failed: " + url + " " + e);
            } finally {
                if (conn != null) conn.disconnect();
            }
        });
    }
}
