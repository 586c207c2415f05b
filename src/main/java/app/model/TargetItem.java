package app.model;

/** An item ordered by its target value (RankComparator mode 8). */
public final class TargetItem {
    public final int target;

    public TargetItem(int target) {
        this.target = target;
    }

    public int getTarget() {
        return target;
    }
}
