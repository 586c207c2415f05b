package keys;

import android.util.SparseBooleanArray;

/** Set of int keys with a flag each. */
public final class KeyedSet {
    public final SparseBooleanArray flags;

    public KeyedSet(SparseBooleanArray flags) {
        this.flags = flags;
    }

    public int size() {
        return flags.size();
    }

    public int keyAt(int index) {
        return flags.keyAt(index);
    }
}
