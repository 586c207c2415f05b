/*
 * Marks the Android runtime; Platform.findPlatform returns it when android.os.Build loads.
 */
package app.platform;

public final class AndroidPlatform extends Platform {
}
