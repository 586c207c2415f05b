package sessions;

import bugsnag.performance.Logger;
import bugsnag.performance.PerformanceConfiguration;

/** Delivers stored sessions (DispatchRunnable kind 21); deliver is the transport's. */
public abstract class SessionTracker {
    public enum DeliveryStatus { DELIVERED, UNDELIVERED, FAILURE }

    public SessionStore store;
    public Logger logger;
    public SessionComponents components;
    public PerformanceConfiguration config;

    public abstract DeliveryStatus deliver(BannerData payload);
}
