/*
 * Copies the given text into a new StringBuilder; null text throws NullPointerException.
 */
package app.strings;

/** StringBuilder helpers. */
public final class Builders {
    public static StringBuilder fromString(String text) {
        return new StringBuilder(text);
    }
}
