package app.view;

import android.view.View;

/** Wires the clicks of a list item's view. */
public interface OnViewClickListener {
    void bindViewClick(View view, int position);
}
