package iterables;

import java.util.Iterator;
import java.util.Set;

import app.sequence.Sequence;

/** Sequence over the entries of a map's entry set. */
public final class EntryIterable implements Sequence {
    public final Set entries;

    public EntryIterable(Set entries) {
        this.entries = entries;
    }

    @Override
    public Iterator iterator() {
        return entries.iterator();
    }
}
