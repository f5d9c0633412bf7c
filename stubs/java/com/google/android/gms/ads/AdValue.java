// Stand-in for Google Mobile Ads: the value of a paid event.
package com.google.android.gms.ads;

public class AdValue {
    /** The value every paid event of the stand-in reports: 1500 micros USD, precise. */
    private static final long VALUE_MICROS = 1500;

    public long getValueMicros() {
        return VALUE_MICROS;
    }

    public String getCurrencyCode() {
        return "USD";
    }

    public int getPrecisionType() {
        return 3;
    }
}
