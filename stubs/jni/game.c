/*
 * Stand-in for the game's C++ side, which is not part of this project: it implements
 * UtilityHelper's native ad notifications, and each one logs a single line through
 * android.util.Log under the tag "SuperMiiGame", naming the call and its arguments.
 */
#include <jni.h>
#include <stdio.h>

static void logLine(JNIEnv *env, const char *line) {
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID info = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
    (*env)->CallStaticIntMethod(env, log, info, (*env)->NewStringUTF(env, "SuperMiiGame"), (*env)->NewStringUTF(env, line));
}

#define AD_EVENT(name) \
    JNIEXPORT void JNICALL Java_com_game_SuperMii_UtilityHelper_##name(JNIEnv *env, jclass cls, jint adType) { \
        char line[64]; \
        snprintf(line, sizeof line, #name "(%d)", (int) adType); \
        logLine(env, line); \
    }

AD_EVENT(nativeThirdAdStartLoad)
AD_EVENT(nativeThirdAdReceived)
AD_EVENT(nativeThirdAdShow)
AD_EVENT(nativeThirdAdClose)

JNIEXPORT void JNICALL Java_com_game_SuperMii_UtilityHelper_nativeThirdAdReward(JNIEnv *env, jclass cls, jint adType, jstring rewardName) {
    const char *name = (*env)->GetStringUTFChars(env, rewardName, NULL);
    char line[256];
    snprintf(line, sizeof line, "nativeThirdAdReward(%d, \"%s\")", (int) adType, name);
    (*env)->ReleaseStringUTFChars(env, rewardName, name);
    logLine(env, line);
}
