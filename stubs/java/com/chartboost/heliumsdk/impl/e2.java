// Stand-in for androidx ContextCompat.checkSelfPermission(ctx, WRITE_EXTERNAL_STORAGE), as R8 renamed and specialised it.
package com.chartboost.heliumsdk.impl;

import android.Manifest;
import android.content.Context;
import android.os.Process;

public final class e2 {
    /** 0 (PERMISSION_GRANTED) or -1 (PERMISSION_DENIED). */
    public static int a(Context context) {
        return context.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Process.myPid(), Process.myUid());
    }
}
