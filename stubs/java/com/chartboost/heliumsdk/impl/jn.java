// Stand-in for Google UMP ConsentInformation (renamed jn), with its listeners and requirement status.
package com.chartboost.heliumsdk.impl;

import android.app.Activity;

import com.google.android.ump.FormError;

public interface jn {
    boolean canRequestAds();

    c getPrivacyOptionsRequirementStatus();

    void requestConsentInfoUpdate(Activity activity, kn params, b onSuccess, a onFailure);

    /** The update failed. */
    interface a {
        void onConsentInfoUpdateFailure(FormError formError);
    }

    /** The update succeeded. */
    interface b {
        void onConsentInfoUpdateSuccess();
    }

    /** PrivacyOptionsRequirementStatus */
    enum c {
        UNKNOWN, NOT_REQUIRED, REQUIRED
    }
}
