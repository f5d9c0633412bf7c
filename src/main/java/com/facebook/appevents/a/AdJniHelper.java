/*
 * Declares the Java entry points into native code through which ad events, bid prices and consent
 * results are reported. The class holds no state: every member is a static native method backed by
 * a native library, which must be loaded before the first call or the JVM throws
 * UnsatisfiedLinkError.
 */
package com.facebook.appevents.a;

public class AdJniHelper {
    
    
    public static native void nativeCallbackOnPriceReady(String adapterKey,float price);
    public static native void nativeCallbackOnPriceError(String adapterKey,String error);
    public static native void nativeCallbackOnGotEncryptCPM(String adapterKey,String encryptPrice);
    public static native void nativeOnAdClosed(String adapterKey,String placementId);
    public static native void nativeOnVideoAdRewardGot(String adapterKey,String placementId);
    public static native void nativeOnAdLoadError(String adapterKey,boolean removed, String error);
    public static native void nativeOnAdShow(String adapterKey, String platform);
    public static native void nativeOnAdClicked(String adapterKey,String adNetwork);
    public static native void nativeOnPauseGameByAd(String adapterKey, String placementId);
    public static native void nativeOnAdStartLoading(String adapterKey);
    public static native void nativeOnAdLoaded(String adapterKey);
    /**
     * Unlike the adapter callbacks above, the two Google bid reports and the consent report carry
     * no adapterKey.
     */
    public static native void nativeOnGoogleBidRequest(int size,int renderTime,int requestCount,int responseCount,int spend);
    public static native void nativeOnGoogleBidResponse(int bidPrice,int isSuccess,int costTime);
    /**
     * Called from AdUtils.updateCanRequestAds through Cocos2dxHelper.runOnGLThread, so it runs on
     * the engine's GL thread.
     */
    public static native void nativeOnUpdateCanRequestAds(boolean isSuccess,boolean canRequestAds);
    public static native void nativeOnChangeLoadedState2Failed(String adapterKey, String unitId);
    public static native void onSdkAdContinue(String adapterKey);
}
