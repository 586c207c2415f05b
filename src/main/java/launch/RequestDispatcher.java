package launch;

import android.util.Log;

import java.util.concurrent.Executor;

/** Runs requests on its executor (DispatchRunnable kind 25). */
public final class RequestDispatcher {
    public static final String TAG = "RequestDispatcher";
    public final Executor executor;

    public RequestDispatcher(Executor executor) {
        this.executor = executor;
    }

    /** A request that could not be dispatched: it is logged, its handle already cancelled. */
    public static void fail(RequestDispatcher dispatcher, RequestHandle handle) {
        Log.w(TAG, "dispatch failed: " + handle.target);
    }
}
