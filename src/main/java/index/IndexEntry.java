package index;

/** Entry of a span index table: start slot, tag and a flag. */
public final class IndexEntry {
    public int start;
    public int tag;
    public boolean flagged;

    public IndexEntry(int start, int tag, boolean flagged) {
        this.start = start;
        this.tag = tag;
        this.flagged = flagged;
    }
}
