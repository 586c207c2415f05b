/*
 * Stand-in for com.snail.antifake's emulator check (library not served; its JNI part cannot load here):
 * written from its callers. Detects the Android emulator by its build properties.
 */
package com.snail.antifake.jni;

import android.os.Build;

public final class EmulatorDetectUtil {
    public static boolean isEmulator() {
        return Build.FINGERPRINT.startsWith("generic") || Build.HARDWARE.contains("goldfish")
                || Build.HARDWARE.contains("ranchu") || Build.PRODUCT.contains("sdk");
    }
}
