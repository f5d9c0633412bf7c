// Stand-in for Smaato's MRAID interactor: its callback bodies.
package com.smaato.sdk.richmedia.mraid.interactor;

public class MraidInteractor {
    public interface Callback {
        void processLoadCompleted();

        void processVisibilityParamsCheck();
    }

    public static void k(Callback callback) {
        callback.processLoadCompleted();
    }

    public static void o(Callback callback) {
        callback.processVisibilityParamsCheck();
    }
}
