/*
 * Row holder that looks up child views by id on each call and sets text in a chainable way.
 */
package quickadapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Row holder of BaseQuickAdapter with view lookup by id. */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View view) {
        super(view);
    }

    public View getView(int id) {
        return itemView.findViewById(id);
    }

    /**
     * The id must name a TextView in this row; returning this lets calls chain.
     */
    public BaseViewHolder setText(int id, CharSequence text) {
        ((TextView) getView(id)).setText(text);
        return this;
    }
}
