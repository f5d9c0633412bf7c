/*
 * Stand-in for the game's C++ library (libcocos2dcpp.so). It exports every native method that the
 * Java side declares; each one hands "name(arg, ...)" to org.cocos2dx.lib.Cocos2dxNativeLog.record.
 * Natives that return boolean return false.
 */
#include <jni.h>
#include <stdarg.h>
#include <stdio.h>
#include <string.h>

static void record(JNIEnv *env, const char *fmt, ...) {
    char line[8192];
    va_list ap;
    va_start(ap, fmt);
    vsnprintf(line, sizeof line, fmt, ap);
    va_end(ap);
    jclass log = (*env)->FindClass(env, "org/cocos2dx/lib/Cocos2dxNativeLog");
    if (log == NULL) return;
    jmethodID m = (*env)->GetStaticMethodID(env, log, "record", "(Ljava/lang/String;)V");
    jstring s = (*env)->NewStringUTF(env, line);
    (*env)->CallStaticVoidMethod(env, log, m, s);
    (*env)->DeleteLocalRef(env, s);
    (*env)->DeleteLocalRef(env, log);
}

/* Copies a Java string into buf ("null" for null). */
static const char *str(JNIEnv *env, jstring js, char *buf, size_t size) {
    if (js == NULL) {
        snprintf(buf, size, "null");
    } else {
        const char *c = (*env)->GetStringUTFChars(env, js, NULL);
        snprintf(buf, size, "%s", c);
        (*env)->ReleaseStringUTFChars(env, js, c);
    }
    return buf;
}

#define B(x) ((x) ? "true" : "false")
#define S1 char a[4096]; char b[4096]; (void) b
#define PLATFORM(name) Java_common_platform_##name
#define SOURCE(name) Java_com_facebook_appevents_b_AdSourceUtils_##name
#define HELPER(name) Java_com_facebook_appevents_a_AdJniHelper_##name

/* common.platform */
JNIEXPORT void JNICALL PLATFORM(nativeSendMessage2Cpp)(JNIEnv *env, jclass c, jstring key, jstring value) {
    S1; record(env, "nativeSendMessage2Cpp(%s, %s)", str(env, key, a, sizeof a), str(env, value, b, sizeof b));
}
JNIEXPORT void JNICALL PLATFORM(nativeRemoteConfigFetchComplete)(JNIEnv *env, jclass c) {
    record(env, "nativeRemoteConfigFetchComplete()");
}
JNIEXPORT jboolean JNICALL PLATFORM(nativeIsBulldogHasDeviceId)(JNIEnv *env, jclass c) {
    record(env, "nativeIsBulldogHasDeviceId()");
    return JNI_FALSE;
}
JNIEXPORT jboolean JNICALL PLATFORM(nativeIsHasBulldogInterstitialAd)(JNIEnv *env, jclass c, jstring id) {
    S1; record(env, "nativeIsHasBulldogInterstitialAd(%s)", str(env, id, a, sizeof a));
    return JNI_FALSE;
}
JNIEXPORT void JNICALL PLATFORM(nativeBulldogInterstitialAdCallback)(JNIEnv *env, jclass c, jstring id) {
    S1; record(env, "nativeBulldogInterstitialAdCallback(%s)", str(env, id, a, sizeof a));
}
JNIEXPORT jboolean JNICALL PLATFORM(nativeBulldogRequestInterstitialAdMapCallback)(JNIEnv *env, jclass c, jstring id) {
    S1; record(env, "nativeBulldogRequestInterstitialAdMapCallback(%s)", str(env, id, a, sizeof a));
    return JNI_FALSE;
}

/* com.facebook.appevents.b.AdSourceUtils */
JNIEXPORT void JNICALL SOURCE(receiveGoogleReferrerBroadcast)(JNIEnv *env, jclass c, jstring r) {
    S1; record(env, "receiveGoogleReferrerBroadcast(%s)", str(env, r, a, sizeof a));
}
JNIEXPORT void JNICALL SOURCE(receiveFacebookApi)(JNIEnv *env, jclass c, jstring r) {
    S1; record(env, "receiveFacebookApi(%s)", str(env, r, a, sizeof a));
}
JNIEXPORT void JNICALL SOURCE(receiveGoogleReferrerApi)(JNIEnv *env, jclass c, jstring r) {
    S1; record(env, "receiveGoogleReferrerApi(%s)", str(env, r, a, sizeof a));
}
JNIEXPORT void JNICALL SOURCE(nativeSendLog)(JNIEnv *env, jclass c) {
    record(env, "nativeSendLog()");
}
JNIEXPORT void JNICALL SOURCE(nativeCallS2S)(JNIEnv *env, jclass c) {
    record(env, "nativeCallS2S()");
}

/* com.facebook.appevents.a.AdJniHelper */
JNIEXPORT void JNICALL HELPER(nativeCallbackOnPriceReady)(JNIEnv *env, jclass c, jstring key, jfloat price) {
    S1; record(env, "nativeCallbackOnPriceReady(%s, %g)", str(env, key, a, sizeof a), (double) price);
}
JNIEXPORT void JNICALL HELPER(nativeCallbackOnPriceError)(JNIEnv *env, jclass c, jstring key, jstring error) {
    S1; record(env, "nativeCallbackOnPriceError(%s, %s)", str(env, key, a, sizeof a), str(env, error, b, sizeof b));
}
JNIEXPORT void JNICALL HELPER(nativeCallbackOnGotEncryptCPM)(JNIEnv *env, jclass c, jstring key, jstring cpm) {
    S1; record(env, "nativeCallbackOnGotEncryptCPM(%s, %s)", str(env, key, a, sizeof a), str(env, cpm, b, sizeof b));
}
JNIEXPORT void JNICALL HELPER(nativeOnAdClosed)(JNIEnv *env, jclass c, jstring key, jstring id) {
    S1; record(env, "nativeOnAdClosed(%s, %s)", str(env, key, a, sizeof a), str(env, id, b, sizeof b));
}
JNIEXPORT void JNICALL HELPER(nativeOnVideoAdRewardGot)(JNIEnv *env, jclass c, jstring key, jstring id) {
    S1; record(env, "nativeOnVideoAdRewardGot(%s, %s)", str(env, key, a, sizeof a), str(env, id, b, sizeof b));
}
JNIEXPORT void JNICALL HELPER(nativeOnAdLoadError)(JNIEnv *env, jclass c, jstring key, jboolean removed, jstring error) {
    S1; record(env, "nativeOnAdLoadError(%s, %s, %s)", str(env, key, a, sizeof a), B(removed), str(env, error, b, sizeof b));
}
JNIEXPORT void JNICALL HELPER(nativeOnAdShow)(JNIEnv *env, jclass c, jstring key, jstring platform) {
    S1; record(env, "nativeOnAdShow(%s, %s)", str(env, key, a, sizeof a), str(env, platform, b, sizeof b));
}
JNIEXPORT void JNICALL HELPER(nativeOnAdClicked)(JNIEnv *env, jclass c, jstring key, jstring network) {
    S1; record(env, "nativeOnAdClicked(%s, %s)", str(env, key, a, sizeof a), str(env, network, b, sizeof b));
}
JNIEXPORT void JNICALL HELPER(nativeOnPauseGameByAd)(JNIEnv *env, jclass c, jstring key, jstring id) {
    S1; record(env, "nativeOnPauseGameByAd(%s, %s)", str(env, key, a, sizeof a), str(env, id, b, sizeof b));
}
JNIEXPORT void JNICALL HELPER(nativeOnAdStartLoading)(JNIEnv *env, jclass c, jstring key) {
    S1; record(env, "nativeOnAdStartLoading(%s)", str(env, key, a, sizeof a));
}
JNIEXPORT void JNICALL HELPER(nativeOnAdLoaded)(JNIEnv *env, jclass c, jstring key) {
    S1; record(env, "nativeOnAdLoaded(%s)", str(env, key, a, sizeof a));
}
JNIEXPORT void JNICALL HELPER(nativeOnGoogleBidRequest)(JNIEnv *env, jclass c, jint size, jint renderTime,
                                                        jint requestCount, jint responseCount, jint spend) {
    record(env, "nativeOnGoogleBidRequest(%d, %d, %d, %d, %d)", size, renderTime, requestCount, responseCount, spend);
}
JNIEXPORT void JNICALL HELPER(nativeOnGoogleBidResponse)(JNIEnv *env, jclass c, jint price, jint ok, jint cost) {
    record(env, "nativeOnGoogleBidResponse(%d, %d, %d)", price, ok, cost);
}
JNIEXPORT void JNICALL HELPER(nativeOnUpdateCanRequestAds)(JNIEnv *env, jclass c, jboolean ok, jboolean can) {
    record(env, "nativeOnUpdateCanRequestAds(%s, %s)", B(ok), B(can));
}
JNIEXPORT void JNICALL HELPER(nativeOnChangeLoadedState2Failed)(JNIEnv *env, jclass c, jstring key, jstring unit) {
    S1; record(env, "nativeOnChangeLoadedState2Failed(%s, %s)", str(env, key, a, sizeof a), str(env, unit, b, sizeof b));
}
JNIEXPORT void JNICALL HELPER(onSdkAdContinue)(JNIEnv *env, jclass c, jstring s) {
    S1; record(env, "onSdkAdContinue(%s)", str(env, s, a, sizeof a));
}
