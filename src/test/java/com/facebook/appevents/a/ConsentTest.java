/*
 * Checks consent handling through AdUtils and platform against a stubbed consent backend whose
 * answers the test sets through zzc. A consent update reports to native as
 * nativeOnUpdateCanRequestAds with two flags and enables the privacy settings button. A failed
 * update reports both flags false. Without a stored activity, neither the update nor the privacy
 * form does anything.
 */
package com.facebook.appevents.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.chartboost.heliumsdk.impl.ConsentState;
import com.chartboost.heliumsdk.impl.jn;
import com.google.android.gms.internal.consent_sdk.zzc;
import com.google.android.ump.FormError;

import common.platform;

import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.lib.Cocos2dxNativeLog;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.Collections;

/** Consent (UMP) as the game calls it through AdUtils and platform. */
@RunWith(RobolectricTestRunner.class)
public class ConsentTest {
    @Before
    public void setUp() {
        // Resets the stub's answers and the stored consent information before launching the
        // activity, so no state from an earlier test leaks in.
        zzc.reset();
        ConsentState.information = null;
        Robolectric.buildActivity(AppActivity.class).setup();
        Cocos2dxNativeLog.clear();
    }

    @Test
    public void consentUpdateThenPrivacySettings() {
        // Before any update nothing allows ad requests and no privacy button is offered.
        assertFalse(AdUtils.nativeCanRequestAds());
        assertFalse(platform.isPrivacySettingsButtonEnabled());
        zzc.serverCanRequestAds = true;
        // With privacy options REQUIRED the update enables the privacy button and
        // showPrivacySettings opens one form.
        zzc.serverPrivacyOptionsStatus = jn.c.REQUIRED;

        AdUtils.nativeRequestConsentInfoUpdate();
        ShadowLooper.idleMainLooper();

        assertEquals(Arrays.asList("nativeOnUpdateCanRequestAds(true, true)"), Cocos2dxNativeLog.calls());
        assertTrue(AdUtils.nativeCanRequestAds());
        assertTrue(platform.isPrivacySettingsButtonEnabled());
        platform.showPrivacySettings();
        ShadowLooper.idleMainLooper();
        assertEquals(1, zzc.privacyFormsShown);
    }

    @Test
    public void consentFailureAndNoActivity() {
        // The update fails with this error, so both flags come back false and the button stays
        // off.
        zzc.updateError = new FormError(2, "offline");

        AdUtils.nativeRequestConsentInfoUpdate();
        ShadowLooper.idleMainLooper();

        assertEquals(Arrays.asList("nativeOnUpdateCanRequestAds(false, false)"), Cocos2dxNativeLog.calls());
        assertFalse(platform.isPrivacySettingsButtonEnabled());
        // Not required: the form is not shown.
        platform.showPrivacySettings();
        ShadowLooper.idleMainLooper();
        assertEquals(0, zzc.privacyFormsShown);

        Cocos2dxNativeLog.clear();
        // With no activity neither call reaches native nor shows a form, even after idling.
        ConsentState.activity = null;
        AdUtils.nativeRequestConsentInfoUpdate();
        platform.showPrivacySettings();
        ShadowLooper.idleMainLooper();
        assertEquals(Collections.emptyList(), Cocos2dxNativeLog.calls());
        assertEquals(0, zzc.privacyFormsShown);
    }
}
