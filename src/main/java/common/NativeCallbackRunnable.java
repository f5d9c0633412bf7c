/*
 * Carries an ID string and, when run, passes it to
 * platform.nativeBulldogRequestInterstitialAdMapCallback.
 */
package common;

public final class NativeCallbackRunnable implements Runnable
{
    public final String adId;

    public NativeCallbackRunnable(final String adId) {
        this.adId = adId;
    }

    @Override
    public final void run() {
        platform.nativeBulldogRequestInterstitialAdMapCallback(this.adId);
    }
}
