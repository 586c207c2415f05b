/*
 * Immutable placeholder whose only state is an int kind fixed at construction.
 */
package holders;

/** Shared placeholder value. */
public final class ValueHolder {
    public final int kind;

    public ValueHolder(int kind) {
        this.kind = kind;
    }
}
