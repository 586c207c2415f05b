/*
 * native-lib: the server addresses of CheckActivity.  The base URL comes from the build (-DSTUB_URL,
 * the pom property stub.url); nothing is kept here in plain text.
 *   stringDefaultUrl(): the default base URL, tried when every OSS line has failed;
 *   stringConfig():     the five OSS lines (one, two, three, git, haiwai) that hold the encrypted config.
 */
#include <jni.h>
#include <stdio.h>

#ifndef STUB_URL
#error "STUB_URL must be given by the build"
#endif

static const char *const OSS_LINES[] = { "one", "two", "three", "git", "haiwai" };

JNIEXPORT jstring JNICALL
Java_com_quanelin_myframe_ui_activity_start_CheckActivity_stringDefaultUrl(JNIEnv *env, jclass clazz) {
    return (*env)->NewStringUTF(env, STUB_URL);
}

JNIEXPORT jobjectArray JNICALL
Java_com_quanelin_myframe_ui_activity_start_CheckActivity_stringConfig(JNIEnv *env, jclass clazz) {
    jsize n = (jsize) (sizeof(OSS_LINES) / sizeof(OSS_LINES[0]));
    jobjectArray result = (*env)->NewObjectArray(env, n, (*env)->FindClass(env, "java/lang/String"), NULL);
    char url[512];
    for (jsize i = 0; i < n; i++) {
        snprintf(url, sizeof(url), "%s/oss/%s.txt", STUB_URL, OSS_LINES[i]);
        (*env)->SetObjectArrayElement(env, result, i, (*env)->NewStringUTF(env, url));
    }
    return result;
}
