/*
 * Returns a size unchanged when it is zero or more, so a call can wrap an argument inline; -1
 * throws.
 */
package app.checks;

/** Argument checks for collection sizes. */
public final class CollectionChecks {
    public static int checkNonnegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }
}
