package adapter;

import android.view.View;

/** Click on a child view of a list item. */
public interface AdapterListener {
    void onClick(int position, View view, AdapterHolder viewHolder);
}
