package adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** View holder of a list item. */
public class AdapterHolder extends RecyclerView.ViewHolder {
    public AdapterHolder(View itemView) {
        super(itemView);
    }
}
