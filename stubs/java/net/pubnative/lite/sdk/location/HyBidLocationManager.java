// Stand-in for HyBid's location manager: its runnable body is counted.
package net.pubnative.lite.sdk.location;

public class HyBidLocationManager {
    public int runs;

    public static void b(HyBidLocationManager manager) {
        manager.runs++;
    }
}
