package app.list;

import android.view.View;

/** Told of a tap on a list item, with its position, view and item. */
public interface OnItemClickListener {
    void onItemClick(int position, View view, Object item);
}
