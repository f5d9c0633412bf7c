package com.chartboost.heliumsdk.impl;

import com.facebook.appevents.a.AdUtils;

/** Merged lambda class; case 5: the consent info update succeeded. */
public final class n1 implements jn.b {
    public final int a;

    public n1(int a) {
        this.a = a;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        switch (a) {
            case 5:
                AdUtils.updateCanRequestAds(true, e81.a().canRequestAds());
                break;
            default:
                break;
        }
    }
}
