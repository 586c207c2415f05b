/*
 * Holds a kind number together with the options array it was given, without copying the array.
 */
package composite;

import options.Option;

/** Options taken together. */
public final class Group {
    public final int kind;
    public final Option[] options;

    public Group(int kind, Option[] options) {
        this.kind = kind;
        this.options = options;
    }
}
