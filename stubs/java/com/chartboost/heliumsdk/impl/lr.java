// Stand-in for the Amazon DTB bid response: the price point and the bundle a view fetches with.
package com.chartboost.heliumsdk.impl;

import android.os.Bundle;

public class lr {
    final mr size;
    final String pricePoint;

    lr(mr size, String pricePoint) {
        this.size = size;
        this.pricePoint = pricePoint;
    }

    public Bundle e() {
        Bundle bundle = new Bundle();
        bundle.putString("bid_html_template", "<html>" + size.slotId + "</html>");
        bundle.putString("amazon_ad_info", pricePoint);
        bundle.putInt("expected_width", size.width);
        bundle.putInt("expected_height", size.height);
        return bundle;
    }
}
