package net.pubnative.lite.sdk.mraid;

/**
 * This class executes Runnables used to make actions from inside the MRAID web view client and interstitial classes
 */
public final class b implements Runnable {

    public final int     a;
    public final Object  b;

    public b(Object target, int action) {
        this.a = action;
        this.b = target;
    }

    @Override
    public final void run() {
        // Action 0 expects b to be an MRAIDWebViewClient; any other value casts it to
        // MRAIDInterstitial, so a mismatched pair fails on the cast.
        if (a == 0) {
            MRAIDView.MRAIDWebViewClient.b((MRAIDView.MRAIDWebViewClient) this.b);
        } else {
            MRAIDInterstitial.j((MRAIDInterstitial) this.b);
        }
    }
}
