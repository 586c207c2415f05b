package app.list;

import android.view.View;

/** Binds a list item to its view. */
public interface OnItemClickListener {
    void bindItem(int position, View view, Object item);
}
