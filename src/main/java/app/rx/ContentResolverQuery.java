/*
 * Groups stateless static helpers: one scheduling transformer under four names, screen height,
 * width and dp conversion from the context's display metrics, the device's Android ID, and a
 * direct pass-through to ContentResolver.query that accepts a cancellation signal.
 */
package app.rx;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.CancellationSignal;
import android.provider.Settings;

import app.net.SchedulerTransformer;

/**
 * Rx scheduling for api calls (io upstream, results on the main thread) and small screen and
 * content helpers.
 */
public class ContentResolverQuery {

    /**
     * All four constants below hold this same instance, so any of the names gives identical
     * scheduling.
     */
    public static final SchedulerTransformer transformer = new SchedulerTransformer();
    public static final SchedulerTransformer TRANSFORMER = transformer;
    public static final SchedulerTransformer defaultTransformer = transformer;
    public static final SchedulerTransformer SCHEDULER_TRANSFORMER = transformer;

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before truncating rounds non-negative results to the nearest pixel: 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The device's ANDROID_ID; "" where the system has none. */
    public static String queryDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static Cursor query(ContentResolver resolver, Uri uri, String[] projection, String selection,
            String[] selectionArgs, String sortOrder, CancellationSignal signal) {
        return resolver.query(uri, projection, selection, selectionArgs, sortOrder, signal);
    }
}
