package adapter;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Holder of a tab title row: its views found by id are cached in views. */
public class TabTitleHolder extends RecyclerView.ViewHolder {
    public final SparseArray<View> views = new SparseArray<>();

    public TabTitleHolder(View itemView) {
        super(itemView);
    }
}
