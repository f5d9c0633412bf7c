// Stand-in for Google UMP's internal entry point (zzc): the consent information and the privacy options form.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.chartboost.heliumsdk.impl.jn;
import com.chartboost.heliumsdk.impl.kn;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class zzc {
    // What the consent server answers to the next update; a run sets these.
    public static volatile boolean serverCanRequestAds = true;
    public static volatile jn.c serverPrivacyOptionsStatus = jn.c.NOT_REQUIRED;
    /** When set, updates fail with this error and the state stays as it was. */
    public static volatile FormError updateError;
    /** How many times the privacy options form was shown. */
    public static volatile int privacyFormsShown;

    private static Component component = new Component();

    private zzc() {}

    public static synchronized Component zza(Context context) {
        return component;
    }

    /** A fresh install's consent state and the default server answers. */
    public static synchronized void reset() {
        component = new Component();
        serverCanRequestAds = true;
        serverPrivacyOptionsStatus = jn.c.NOT_REQUIRED;
        updateError = null;
        privacyFormsShown = 0;
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static final class Component {
        private final Info info = new Info();
        private final PrivacyForm form = new PrivacyForm(info);

        /** getConsentInformation */
        public jn zzb() {
            return info;
        }

        public PrivacyForm zzc() {
            return form;
        }
    }

    static final class Info implements jn {
        private volatile boolean canRequestAds;
        private volatile jn.c status = jn.c.UNKNOWN;

        @Override
        public boolean canRequestAds() {
            return canRequestAds;
        }

        @Override
        public jn.c getPrivacyOptionsRequirementStatus() {
            return status;
        }

        @Override
        public void requestConsentInfoUpdate(Activity activity, kn params, jn.b onSuccess, jn.a onFailure) {
            // Ignores activity and params; the answer comes from the static server fields, not
            // from UMP's consent server.
            post(() -> {
                FormError error = updateError;
                if (error != null) {
                    onFailure.onConsentInfoUpdateFailure(error);
                    return;
                }
                canRequestAds = serverCanRequestAds;
                status = serverPrivacyOptionsStatus;
                onSuccess.onConsentInfoUpdateSuccess();
            });
        }
    }

    public static final class PrivacyForm {
        private final Info info;

        PrivacyForm(Info info) {
            this.info = info;
        }

        /** showPrivacyOptionsForm: shown only when required, then dismissed. */
        public void zze(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
            // Displays nothing and dismisses at once, where UMP shows the form and waits for the
            // user.
            post(() -> {
                if (info.status != jn.c.REQUIRED) {
                    listener.onConsentFormDismissed(new FormError(3, "Privacy options form is not required."));
                    return;
                }
                privacyFormsShown++;
                listener.onConsentFormDismissed(null);
            });
        }
    }
}
