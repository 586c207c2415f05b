/*
 * Logging contract for debug, warn and error-with-throwable calls; instance points at the
 * forwarding delegate.
 */
package bugsnag.performance;

public interface Logger {
    public static final LoggerDelegate instance = LoggerDelegate.INSTANCE;

    void d(String str);

    void error(String str, Throwable th);

    void warn(String str);
}
