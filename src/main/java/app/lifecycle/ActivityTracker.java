package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.concurrent.CopyOnWriteArraySet;

import app.click.ClickResetRunnable;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import tracing.MainThread;

/**
 * Activity lifecycle tracker that detects whether an Activity of the app is currently in the
 * foreground. Foreground changes are dispatched to listeners; the background switch is delayed.
 */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Window between the last stop and the background runnable running. An Activity started within
     * 700 ms, as in a rotation, removes it before it runs.
     */
    private static final long FOREGROUND_GRACE_MS = 700L;

    public static final ActivityTracker INSTANCE = new ActivityTracker();

    // Cleared once the last started Activity has stopped
    public static boolean isAppVisible;

    /**
     * Copy-on-write, so a listener can add or remove listeners inside invoke without disturbing
     * the loop. Adding the same listener twice has no effect.
     */
    public static final CopyOnWriteArraySet<Function1> listeners;

    public static boolean isInForeground;
    public static int startedActivityCount;
    public static int createdActivityCount;
    public static final ClickResetRunnable backgroundRunnable;

    static {
        isAppVisible = true;
        listeners = new CopyOnWriteArraySet<>();
        backgroundRunnable = new ClickResetRunnable(1);
    }

    // Dispatch foreground state only on change
    public static void dispatchForegroundChange(boolean foreground) {
        // A second Activity starting while already in the foreground passes true again and
        // notifies no one.
        if (foreground != isInForeground) {
            isInForeground = foreground;
            for (Function1 listener : listeners) {
                listener.invoke(foreground);
            }
        }
    }

    // Lifecycle callbacks
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        createdActivityCount++;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        startedActivityCount++;
        isAppVisible = true;
        // Activity visible again, cancel background timer and notify foreground
        MainThread.handler.removeCallbacks(backgroundRunnable);
        dispatchForegroundChange(true);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Clamped so an unmatched stop leaves the count at 0 rather than negative. Such a stop
        // still posts the runnable again.
        startedActivityCount = Math.max(0, startedActivityCount - 1);
        if (startedActivityCount == 0) {
            // Delay the background dispatch so that a newly started Activity can cancel it
            isAppVisible = false;
            // removeCallbacks in onActivityStarted drops every pending post of this runnable, so
            // repeated posts cannot outlive a restart.
            MainThread.handler.postDelayed(backgroundRunnable, FOREGROUND_GRACE_MS);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(outState, "outState");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        createdActivityCount = Math.max(0, createdActivityCount - 1);
    }
}
