// Stand-in for HyBid's location manager: its runnable body, which does nothing.
package net.pubnative.lite.sdk.location;

public class HyBidLocationManager {
    public static void b(HyBidLocationManager manager) {
    }
}
