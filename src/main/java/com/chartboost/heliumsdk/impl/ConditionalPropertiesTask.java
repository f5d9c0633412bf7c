/*
 * Fetches conditional properties for an app id and origin through a remote call and hands a list
 * to the callback. run reads a connection from the measurement service object. If that connection
 * is null, or the remote call throws RemoteException, a message with the app id and origin is
 * logged. Otherwise the reply is converted into the list and a follow-up method on the service
 * object runs. In the finally block the list goes to the callback through the object held by the
 * measurement instance, whatever happened before.
 */
package com.chartboost.heliumsdk.impl;

import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzcf;
import com.google.android.gms.measurement.internal.zzdx;
import com.google.android.gms.measurement.internal.zzeh;
import com.google.android.gms.measurement.internal.zzfr;
import com.google.android.gms.measurement.internal.zzjm;
import com.google.android.gms.measurement.internal.zzlb;
import com.google.android.gms.measurement.internal.zzq;

import java.util.ArrayList;

public final class ConditionalPropertiesTask implements Runnable {
    public final String appId;
    public final String origin;
    public final zzjm measurementService;
    public final zzcf callback;
    public final zzq requestInfo;


    public ConditionalPropertiesTask(zzjm measurementService, String appId, String origin, zzq requestInfo, zzcf callback) {
        this.measurementService = measurementService;
        this.appId = appId;
        this.origin = origin;
        this.requestInfo = requestInfo;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Begins empty, so the callback gets an empty list whenever the fetch is skipped or fails.
        ArrayList properties = new ArrayList();
        try {
            zzdx service = measurementService.d;
            if (service == null) {
                zzeh logger = measurementService.a.i;
                zzfr.h(logger);
                logger.f.c(appId, "Failed to get conditional properties; not connected to service", origin);
            } else {
                Preconditions.j(requestInfo);
                properties = zzlb.n(service.M1(appId, origin, requestInfo));
                measurementService.o();
            }
        } catch (RemoteException e) {
            zzeh logger = measurementService.a.i;
            zzfr.h(logger);
            logger.f.d("Failed to get conditional properties; remote exception", appId, origin, e);
        } finally {
            zzfr measurement = measurementService.a;
            zzlb utils = measurement.l;
            zzfr.f(utils);
            utils.w(callback, properties);
        }
    }
}
