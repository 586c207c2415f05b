package adapter;

import androidx.recyclerview.widget.RecyclerView;

/** List adapter whose items can be selected. */
public abstract class ItemAdapter extends RecyclerView.Adapter {
}
