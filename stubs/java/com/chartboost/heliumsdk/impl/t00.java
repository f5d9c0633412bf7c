// Stand-in for a merged lambda class of Firebase Remote Config (renamed t00); case 4 activates the fetched values.
package com.chartboost.heliumsdk.impl;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

public final class t00 implements SuccessContinuation<Object, Boolean> {
    private final Object a;
    private final int b;

    public t00(Object a, int b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public Task<Boolean> then(Object result) {
        switch (b) {
            case 4:
                return ((s40) a).activate();
            default:
                throw new IllegalStateException("t00 case " + b);
        }
    }
}
