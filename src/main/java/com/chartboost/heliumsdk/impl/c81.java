package com.chartboost.heliumsdk.impl;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

/** The privacy options form was dismissed; an error is logged. */
public final class c81 implements ConsentForm.OnConsentFormDismissedListener {
    @Override
    public final void onConsentFormDismissed(FormError formError) {
        if (formError != null) {
            pp1.j("Privacy options form: " + formError.getErrorCode() + " " + formError.getMessage());
        }
    }
}
