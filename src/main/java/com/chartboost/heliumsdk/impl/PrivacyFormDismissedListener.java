package com.chartboost.heliumsdk.impl;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

/** The privacy options form was dismissed; an error is logged. */
public final class PrivacyFormDismissedListener implements ConsentForm.OnConsentFormDismissedListener {
    @Override
    public final void onConsentFormDismissed(FormError formError) {
        // A null error means the form closed normally. Errors are logged only when debugLog is on.
        if (formError != null) {
            AppUtils.log("Privacy options form: " + formError.getErrorCode() + " " + formError.getMessage());
        }
    }
}
