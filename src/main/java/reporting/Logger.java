/*
 * Log sink for the error reporter, with debug, info, warning and verbose levels, plus calls that
 * carry a throwable or an exception.
 */
package reporting;

/** Log sink of the error reporter. */
public interface Logger {
    void d(String message);

    void info(String message);

    void warning(String message);

    void verbose(String message);

    void warn(String message, Throwable throwable);

    void error(String message, Throwable throwable);

    void logException(String message, Exception exception);
}
