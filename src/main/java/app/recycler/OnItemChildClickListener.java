package app.recycler;

import android.view.View;

import adapter.ItemAdapter;

/** Click on a child view that removes a list item. */
public interface OnItemChildClickListener {
    void removeItem(int position, View view, ItemAdapter adapter);
}
