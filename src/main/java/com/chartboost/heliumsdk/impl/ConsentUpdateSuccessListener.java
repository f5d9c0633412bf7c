/*
 * Reports a successful consent-information update to AdUtils: it passes true together with the
 * current canRequestAds answer of the shared ConsentState information, which is created on first
 * use. The kind given at construction selects the action, and any kind other than 5 does nothing.
 */
package com.chartboost.heliumsdk.impl;

import com.facebook.appevents.a.AdUtils;

/** Merged lambda class; case 5: the consent info update succeeded. */
public final class ConsentUpdateSuccessListener implements jn.b {
    public final int kind;

    public ConsentUpdateSuccessListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        switch (kind) {
            case 5:
                AdUtils.updateCanRequestAds(true, ConsentState.getInformation().canRequestAds());
                break;
            default:
                break;
        }
    }
}
