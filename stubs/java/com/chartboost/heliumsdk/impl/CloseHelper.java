// Stand-in for kotlin.io.CloseableKt.closeFinally (renamed): a close error joins the cause as suppressed.
package com.chartboost.heliumsdk.impl;

import java.io.Closeable;
import java.io.IOException;

public final class CloseHelper {
    public static void closeFinally(Closeable closeable, Throwable cause) throws IOException {
        if (closeable == null) {
            return;
        }
        if (cause == null) {
            closeable.close();
            return;
        }
        try {
            closeable.close();
        } catch (Throwable closeError) {
            cause.addSuppressed(closeError);
        }
    }
}
