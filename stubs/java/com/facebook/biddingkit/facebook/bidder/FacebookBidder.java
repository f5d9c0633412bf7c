// Stand-in for the Facebook bidding kit bidder: answers on the main looper with the price (cents)
// and payload the run sets; a kit that was not initialised, no price, or an empty app or placement
// id answers a failure. Win and loss notices are recorded as "win <placement>" / "loss <placement>".
package com.facebook.biddingkit.facebook.bidder;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.facebook.biddingkit.bidders.BidResponseCallback;
import com.facebook.biddingkit.bidders.BidderWithNotifier;
import com.facebook.biddingkit.bridge.BiddingKit;
import com.facebook.biddingkit.gen.BidWithNotification;
import com.facebook.biddingkit.gen.FacebookAdBidFormat;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FacebookBidder implements BidderWithNotifier {
    /** Run hooks: the bid price in cents (null: no bid) and its payload. */
    public static Double price = 250.0;
    public static String payload = "{\"encrypted_cpm\":\"cpm-token\"}";
    public static final List<String> notices = new CopyOnWriteArrayList<>();

    private final Builder builder;

    private FacebookBidder(Builder builder) {
        this.builder = builder;
    }

    @Override
    public void retrieveBidWithNotificationCompleted(BidResponseCallback callback) {
        final Double bidPrice = price;
        final String bidPayload = payload;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!BiddingKit.initialized) {
                callback.handleBidResponseFailure("Bidding kit not initialized");
            } else if (bidPrice == null || TextUtils.isEmpty(builder.appId) || TextUtils.isEmpty(builder.placementId)) {
                callback.handleBidResponseFailure("No bid");
            } else {
                callback.handleBidResponse(new Bid(builder.placementId, bidPrice, bidPayload));
            }
        });
    }

    public static class Builder {
        final String appId;
        final String placementId;

        public Builder(String appId, String placementId, FacebookAdBidFormat format, String bidderToken) {
            this.appId = appId;
            this.placementId = placementId;
        }

        public Builder setTestMode(boolean testMode) {
            return this;
        }

        public BidderWithNotifier buildWithNotifier() {
            return new FacebookBidder(this);
        }
    }

    private static final class Bid implements BidWithNotification {
        private final String placementId;
        private final double price;
        private final String payload;

        Bid(String placementId, double price, String payload) {
            this.placementId = placementId;
            this.price = price;
            this.payload = payload;
        }

        @Override
        public double getPrice() {
            return price;
        }

        @Override
        public String getCurrency() {
            return "USD";
        }

        @Override
        public String getPayload() {
            return payload;
        }

        @Override
        public String getPlacementId() {
            return placementId;
        }

        @Override
        public void notifyWin() {
            // Only recorded here; the bidding kit sends the win notice to the auction.
            notices.add("win " + placementId);
        }

        @Override
        public void notifyLoss() {
            notices.add("loss " + placementId);
        }
    }
}
