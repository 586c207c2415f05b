/*
 * Implements the reporting Logger interface by sending every message to Android's Log.d under the
 * single tag "BugSnagInfo". Each level, including warning and error, ends up at debug priority.
 * The methods that take a Throwable or Exception first join the message and the exception text
 * with one space.
 */
package app.logging;

import android.util.Log;

import reporting.Logger;

public final class AndroidBugSnagLogger implements Logger {

    @Override
    public final void d(final String message) {
        Log.d("BugSnagInfo", message);
    }

    @Override
    public final void info(final String message) {
        Log.d("BugSnagInfo", message);
    }

    @Override
    public final void warning(final String message) {
        Log.d("BugSnagInfo", message);
    }

    @Override
    public final void verbose(final String message) {
        Log.d("BugSnagInfo", message);
    }

    @Override
    public final void warn(final String message, final Throwable throwable) {
        // StringBuilder.append(Object) uses String.valueOf, so the throwable's toString() is
        // logged, not its stack trace; a null throwable adds the text "null", as in "failed null".
        final StringBuilder builder = new StringBuilder();
        builder.append(message);
        builder.append(" ");
        builder.append(throwable);

        Log.d("BugSnagInfo", builder.toString());
    }

    @Override
    public final void error(final String message, final Throwable throwable) {
        final StringBuilder builder = new StringBuilder();
        builder.append(message);
        builder.append(" ");
        builder.append(throwable);

        Log.d("BugSnagInfo", builder.toString());
    }

    /**
     * Builds the same "message exception" form as warn and error, so all three exception-taking
     * methods write identical output.
     */
    @Override
    public final void logException(String str, Exception exc) {
        final StringBuilder builder = new StringBuilder();
        builder.append(str);
        builder.append(" ");
        builder.append(exc);

        Log.d("BugSnagInfo", builder.toString());
    }
}
