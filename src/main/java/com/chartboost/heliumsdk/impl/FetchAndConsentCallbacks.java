/*
 * Serves several callback interfaces at once, with the kind given at construction choosing which
 * callback does anything. Kind 3 discards a fetch result and continues the task chain with a
 * completed null task. Kind 4 runs at the end of the remote config fetch chain, whether it
 * succeeded or failed, and moves to the GL thread, where RemoteConfigFetchedTask(0) tells native
 * code the fetch is done. Kind 5 reports a failed consent update to AdUtils as false, together
 * with the current canRequestAds answer.
 */
package com.chartboost.heliumsdk.impl;

import com.facebook.appevents.a.AdUtils;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.ump.FormError;

import org.cocos2dx.lib.Cocos2dxHelper;

/**
 * Merged lambda class. Case 3: a fetch result becomes a Void task. Case 4: the remote config
 * fetch chain ended (success or failure). Case 5: the consent info update failed.
 */
public final class FetchAndConsentCallbacks implements SuccessContinuation, OnCompleteListener, jn.a {
    public final int kind;

    public FetchAndConsentCallbacks(int kind) {
        this.kind = kind;
    }

    @Override
    public final Task then(Object result) {
        switch (kind) {
            case 3:
                // A completed task with a null result lets the chain go on without passing the
                // fetch result forward.
                return Tasks.forResult(null);
            default:
                // Any other kind returns null instead of a Task.
                return null;
        }
    }

    @Override
    public final void onComplete(Task task) {
        switch (kind) {
            case 4:
                // Native code must be called on the GL thread, so the notice is queued there
                // rather than run on this callback's thread.
                Cocos2dxHelper.runOnGLThread(new RemoteConfigFetchedTask(0));
                break;
            default:
                break;
        }
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
        switch (kind) {
            case 5:
                // Even after a failed update, canRequestAds is read again, because information
                // consented to earlier may still allow requests.
                AdUtils.updateCanRequestAds(false, ConsentState.getInformation().canRequestAds());
                break;
            default:
                break;
        }
    }
}
