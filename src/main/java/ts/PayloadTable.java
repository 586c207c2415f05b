package ts;

import android.util.SparseArray;

/** Transport stream state: a section reader per PID and the program tables still expected. */
public final class PayloadTable {
    public final SparseArray readers = new SparseArray();
    public int remainingTables;
    public final int mode;

    public PayloadTable(int mode) {
        this.mode = mode;
    }
}
