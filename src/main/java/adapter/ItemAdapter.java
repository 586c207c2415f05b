package adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** List adapter whose items can be selected: its list and the selected item's id. */
public abstract class ItemAdapter extends RecyclerView.Adapter {
    public List list = new ArrayList();
    public String selectedId;
}
