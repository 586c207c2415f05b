/*
 * Immutable placeholder whose only state is an int kind fixed at construction.
 */
package holders;

/** Shared empty placeholder. */
public final class EmptyHolder {
    public final int kind;

    public EmptyHolder(int kind) {
        this.kind = kind;
    }
}
