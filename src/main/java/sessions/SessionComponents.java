package sessions;

import android.content.Context;

import bugsnag.performance.PerformanceConfiguration;

/** What session tracking runs with: its receiver and actions, config, app metadata and clock. */
public final class SessionComponents {
    public interface Preparable {
        void prepare();
    }

    public interface Clock {
        long now();
    }

    public Preparable receiver;
    public ActionRegistry registry;
    public Context context;
    public int flags;
    public PerformanceConfiguration config;
    public AppMetadata meta;
    public Clock clock;
}
