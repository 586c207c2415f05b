package app.rank;

/** An item ordered by rank (RankComparator mode 4). */
public final class RankedItem {
    public final int rank;

    public RankedItem(int rank) {
        this.rank = rank;
    }
}
