// Stand-in for Google Mobile Ads: the value of a paid event.
package com.google.android.gms.ads;

public class AdValue {
    private final long valueMicros;

    public AdValue(long valueMicros) {
        this.valueMicros = valueMicros;
    }

    public long getValueMicros() {
        return valueMicros;
    }

    /**
     * Always USD here, unlike the real per-event currency.
     */
    public String getCurrencyCode() {
        return "USD";
    }

    public int getPrecisionType() {
        return 3;
    }
}
