// Stand-in for the Amazon DTB ad size (width, height, type, slot id); mr.a is the interstitial size.
package com.chartboost.heliumsdk.impl;

public class mr {
    final int width;
    final int height;
    final int type;
    final String slotId;

    public mr(int width, int height, int type, String slotId) {
        this.width = width;
        this.height = height;
        this.type = type;
        this.slotId = slotId;
    }

    public static class a extends mr {
        public a(String slotId) {
            super(9999, 9999, 2, slotId);
        }
    }
}
