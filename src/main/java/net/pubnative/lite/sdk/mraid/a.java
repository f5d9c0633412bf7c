package net.pubnative.lite.sdk.mraid;

/**
 * This class executes Runnables used to make actions from inside MRAIDView class
 */
public final class a implements Runnable {

    public final int     a;
    public final Object  b;

    public a(Object target, int action) {
        this.a = action;
        this.b = target;
    }

    @Override
    public final void run() {
        // Actions 0 and 1 expect b to be an MRAIDView; any other value expects an
        // MRAIDWebViewClient, so a mismatched pair fails on the cast.
        if (a == 0) {
            MRAIDView.c((MRAIDView) this.b);
        } else if (a == 1) {
            MRAIDView.i((MRAIDView) this.b);
        } else {
            MRAIDView.MRAIDWebViewClient.a((MRAIDView.MRAIDWebViewClient) this.b);
        }
    }
}
