package app.recycler;

import android.view.View;

/** A list entry ordered by RankComparator mode 3: with a view first, pinned first, higher priority, then order. */
public final class SortItem {
    public View view;
    public boolean pinned;
    public int priority;
    public int order;
}
