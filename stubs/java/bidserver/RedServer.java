// Stand-in for the game's "red server" (AdMob bidding): a local HTTP server on 127.0.0.1 that answers
// each posted point with a bid for the point's ad_type at the price the run sets, and records the
// win and loss URLs it handed out when they are called.
package bidserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class RedServer {
    /** The price of every bid; the run sets it. */
    public volatile double price = 1.5;
    /** The HTTP status of the bid answer; anything but 200 answers with an empty body. */
    public volatile int status = 200;
    /** When set, the bid answer's body instead of the bids. */
    public volatile String body;
    /** The bodies posted to the bid endpoint, in order. */
    public final List<JSONObject> requests = new CopyOnWriteArrayList<>();
    /** The win and loss URLs called (path and query), in order. */
    public final List<String> pings = new CopyOnWriteArrayList<>();

    private final HttpServer server;
    private int bidCount;

    private RedServer(HttpServer server) {
        this.server = server;
    }

    public static RedServer start() throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        RedServer red = new RedServer(http);
        http.createContext("/bid", red::bid);
        http.createContext("/win", red::ping);
        http.createContext("/loss", red::ping);
        http.start();
        return red;
    }

    public String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The URL the app posts its points to. */
    public String url() {
        return base() + "/bid";
    }

    public void stop() {
        server.stop(0);
    }

    private void bid(HttpExchange ex) throws IOException {
        String answer = "";
        try {
            JSONObject request = new JSONObject(read(ex.getRequestBody()));
            requests.add(request);
            if (body != null) {
                answer = body;
            } else if (status == 200) {
                JSONArray points = request.getJSONArray("points");
                JSONArray results = new JSONArray();
                for (int i = 0; i < points.length(); i++) {
                    JSONObject point = points.getJSONObject(i);
                    int n;
                    synchronized (this) {
                        n = ++bidCount;
                    }
                    JSONObject r = new JSONObject();
                    r.put("bid_adm", "adm-" + n);
                    r.put("bid_nurl", base() + "/win?bid=" + n + "&price=${AUCTION_MIN_TO_WIN}");
                    r.put("bid_lurl", base() + "/loss?bid=" + n + "&reason=${AUCTION_LOSS}&price=${AUCTION_PRICE}");
                    r.put("bid_price", price);
                    r.put("ad_type", point.getInt("ad_type"));
                    results.put(r);
                }
                answer = new JSONObject().put("results", results).toString();
            }
        } catch (Exception e) {
            answer = "";
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        }
        ex.close();
    }

    private void ping(HttpExchange ex) throws IOException {
        read(ex.getRequestBody());
        pings.add(ex.getRequestURI().toString());
        ex.sendResponseHeaders(200, -1);
        ex.close();
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
        return out.toString("UTF-8");
    }
}
