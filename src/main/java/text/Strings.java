/*
 * Static wrappers over String.contains and String.replace; a null text throws
 * NullPointerException.
 */
package text;

/** String helpers. */
public final class Strings {
    public static boolean contains(String text, String part) {
        return text.contains(part);
    }

    public static String replace(String text, String oldValue, String newValue) {
        return text.replace(oldValue, newValue);
    }
}
