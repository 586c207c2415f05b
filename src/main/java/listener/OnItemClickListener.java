package listener;

import android.view.View;

/** Click on an item of a list: its position, view and data. */
public interface OnItemClickListener {
    void onItemClick(int position, View view, Object item);
}
