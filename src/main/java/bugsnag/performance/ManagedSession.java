/*
 * Adds Closeable to Session, so a session can be closed, for example with try-with-resources.
 */
package bugsnag.performance;

import java.io.Closeable;

public interface ManagedSession extends Session, Closeable {
}
