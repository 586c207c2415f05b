/*
 * Adds a small top gap above one specific list item and leaves every other item's offsets at zero.
 */
package app.ui.home;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util.ViewUtils;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State recyclerState) {
        // Only the item at adapter position 2 gets a top offset.
        if (recyclerView.getChildAdapterPosition(view) == 2) {
            // Converts 3 dp to pixels for the screen density and applies it as the top inset only.
            rect.set(0, ViewUtils.dpToPx(3.0F), 0, 0);
        }
    }
}
