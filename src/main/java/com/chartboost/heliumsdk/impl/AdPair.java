/*
 * Bundles an AdSizeInfo with an AdMetadata; both final fields are set once by the constructor.
 */
package com.chartboost.heliumsdk.impl;

public final class AdPair {
    public final AdSizeInfo primary;

    public final AdMetadata secondary;

    public AdPair(AdSizeInfo primary, AdMetadata secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
