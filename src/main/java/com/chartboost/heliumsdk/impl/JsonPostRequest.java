/*
 * A Runnable meant for a background executor. Each attempt opens a fresh connection, POSTs the
 * JSON body as UTF-8 with 10-second timeouts and reads the status. A 2xx answer sends the decoded
 * body to onRequestSuccess, and any other status sends that status as text to onRequestFailed.
 * Only after every attempt ends in an IOException does onRequestFailed receive the last error
 * message. Callbacks are posted to the main looper, so they run on the UI thread after run() has
 * returned, and at most one is delivered per run.
 */
package com.chartboost.heliumsdk.impl;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** A request job: POSTs a JSON body and reports the answer body, or the HTTP status as text, on the main looper. */
public final class JsonPostRequest implements Runnable {
    private final String url;
    private final JSONObject body;
    private final Http.Callback callback;
    /**
     * Values below 1 still give one attempt, because the loop runs Math.max(1, attempts) times.
     */
    private final int attempts;

    public JsonPostRequest(String url, JSONObject body, Http.Callback callback, int attempts) {
        this.url = url;
        this.body = body;
        this.callback = callback;
        this.attempts = attempts;
    }

    @Override
    public void run() {
        // The loop always runs at least once and ends either by returning or by overwriting this
        // value, so the final message is always a real error.
        String error = "no attempt";
        // Only I/O failures are tried again; an HTTP answer of any status ends the job.
        for (int i = 0; i < Math.max(1, attempts); i++) {
            HttpURLConnection conn = null;
            try {
                conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setConnectTimeout(10000);
                conn.setReadTimeout(10000);
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream os = conn.getOutputStream()) {
                    os.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
                // Once a status arrives, the job ends with no retry: a 500 is reported as "500"
                // straight away.
                final int code = conn.getResponseCode();
                if (code >= 200 && code < 300) {
                    // An IOException while reading the body also lands in the catch below, so a
                    // 2xx answer whose body cannot be read causes the POST to be sent again.
                    final String response = read(conn.getInputStream());
                    post(() -> callback.onRequestSuccess(response));
                } else {
                    post(() -> callback.onRequestFailed(String.valueOf(code)));
                }
                // The finally block still disconnects after this return.
                return;
            } catch (IOException e) {
                error = "request error: " + e;
                AppUtils.logError("JsonPostRequest " + url + " " + error);
            } finally {
                if (conn != null) conn.disconnect();
            }
        }
        // The lambda needs an effectively final copy of the last error.
        final String message = error;
        post(() -> callback.onRequestFailed(message));
    }

    /**
     * Closes the stream even when reading fails and decodes the collected bytes as UTF-8 in one
     * step, so multi-byte characters split across 4096-byte chunks stay intact.
     */
    private static String read(InputStream in) throws IOException {
        try (InputStream is = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = is.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        }
    }

    private static void post(Runnable r) {
        // Creates a new main-looper Handler per post; the callback runs later on the UI thread,
        // never on the executor thread.
        new Handler(Looper.getMainLooper()).post(r);
    }
}
