// Stand-in for the Bigo Ads SDK bid of a loaded ad: the price (dollars) is the one the run sets
// (null: the ad has no bid); win/loss are recorded as "win <slot> <price>" / "loss <slot> <price>".
package sg.bigo.ads.api;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdBid {
    public static Double price = 1.0;
    public static final List<String> notices = new CopyOnWriteArrayList<>();

    private final String slotId;
    private final double value;

    private AdBid(String slotId, double value) {
        this.slotId = slotId;
        this.value = value;
    }

    static AdBid forSlot(String slotId) {
        return price == null ? null : new AdBid(slotId, price);
    }

    public double getPrice() {
        return value;
    }

    public void notifyWin(Double secondPrice, String secondBidder) {
        notices.add("win " + slotId + " " + secondPrice);
    }

    public void notifyLoss(Double firstPrice, String firstBidder, int reason) {
        notices.add("loss " + slotId + " " + firstPrice);
    }
}
