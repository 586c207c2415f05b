/*
 * Item decoration that gives each grid cell left and right offsets from its column, so that every
 * column loses the same width, plus top and bottom gaps by row.
 */
package app.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Equal spacing (px) between the cells of a grid of spanCount columns, optionally at the edges too. */
public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spanCount;
    public final int spacing;
    public final boolean includeEdge;

    public GridSpacingDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // The column comes from the adapter position, so the maths holds when every item takes one
        // span and rows fill left to right.
        int column = position % spanCount;
        if (includeEdge) {
            // With edges, spanCount 3 and spacing 30: columns get left 30, 20, 10 and right 10,
            // 20, 30, so each cell loses 40 and every gap is 30.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            outRect.top = position < spanCount ? spacing : 0;
            outRect.bottom = spacing;
        } else {
            // Without edges, for spanCount 3 and spacing 30, lefts are 0, 10, 20 and rights 20,
            // 10, 0; only rows after the first get a top gap.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            outRect.top = position >= spanCount ? spacing : 0;
        }
    }
}
