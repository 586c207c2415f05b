package app.pool;

import java.util.ArrayList;

/** Entry of a circular doubly linked list of keyed buckets; a new entry links to itself. */
public final class LinkedEntry {
    public final Object key;
    public ArrayList values;
    public LinkedEntry prev = this;
    public LinkedEntry next = this;

    public LinkedEntry(Object key) {
        this.key = key;
    }
}
