// Stand-in for the Play Install Referrer client implementation (InstallReferrerClientImpl, renamed by R8):
// answers the response code and referrer a run sets, posting the setup callback to the main looper.
package com.chartboost.heliumsdk.impl;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

public class pd0 extends InstallReferrerClient {
    /** The setup response code the run sets (0 = OK). */
    public static volatile int responseCode = 0;
    /** The install referrer the run sets. */
    public static volatile String referrer = "utm_source=google-play&utm_medium=organic";
    /** The last client created, so a run can see it was closed. */
    public static volatile pd0 last;

    public int a_4;
    public Context b;
    public Object c;
    public a d;

    public pd0(Context context) {
        this.b = context.getApplicationContext();
        last = this;
    }

    /** startConnection */
    public void b(final InstallReferrerStateListener listener) {
        a_4 = 2;
        final int code = responseCode;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onInstallReferrerSetupFinished(code);
            }
        });
    }

    /** getInstallReferrer */
    @Override
    public ReferrerDetails a() {
        // Answers even before setup has finished; the Play Install Referrer client throws
        // IllegalStateException when it is not connected.
        Bundle bundle = new Bundle();
        bundle.putString("install_referrer", referrer);
        return new ReferrerDetails(bundle);
    }

    /** The service connection; the stand-in never binds, so it stays null. */
    public static class a implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    }
}
