// Stand-in for the Amazon DTB HTTP helper (readable name in this build): a plain HTTPS GET with the params.
package com.chartboost.heliumsdk.impl;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

public class HttpRequest {
    public final String url;
    public Map<String, String> params;
    public int responseCode;
    public String responseBody;

    public HttpRequest(String url) {
        this.url = url;
    }

    public void execute() throws IOException {
        StringBuilder query = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                query.append(query.length() == 0 ? '?' : '&').append(URLEncoder.encode(e.getKey(), "UTF-8"))
                        .append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
            }
        }
        HttpURLConnection connection = (HttpURLConnection) new URL("https://" + url + query).openConnection();
        try {
            responseCode = connection.getResponseCode();
            if (responseCode == 200) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                try (InputStream in = connection.getInputStream()) {
                    byte[] chunk = new byte[4096];
                    for (int n; (n = in.read(chunk)) != -1; ) {
                        out.write(chunk, 0, n);
                    }
                }
                responseBody = out.toString("UTF-8");
            }
        } finally {
            connection.disconnect();
        }
    }
}
