/*
 * RecyclerView adapter base that inflates one layout for every row and binds each row by passing
 * its data item to the subclass's convert. Row taps go to two optional listeners, in a fixed
 * order. The adapter keeps the attached RecyclerView so getTabView can find a laid-out row by
 * position. It also keeps the context of the last parent it inflated into.
 */
package quickadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.adapter.OnChildClickListener;

/**
 * The app's adapter base: one layout per adapter, rows bound by convert; a tap on a row goes to
 * onItemClickListener, then to clickListener.
 */
public abstract class BaseQuickAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    public final int layoutResId;
    public List dataList;
    public Context context;
    public RecyclerView recyclerView;
    public OnChildClickListener onItemClickListener;
    public OnChildClickListener clickListener;

    public BaseQuickAdapter(List data, int layoutResId) {
        // A null list becomes an empty ArrayList, so getItemCount and binding never see null. A
        // given list is kept as the same object, so outside changes to it appear after the next
        // notify.
        this.dataList = data == null ? new ArrayList() : data;
        this.layoutResId = layoutResId;
    }

    public abstract void convert(BaseViewHolder helper, Object item);

    public void setData(List data) {
        this.dataList = data == null ? new ArrayList() : data;
        notifyDataSetChanged();
    }

    /** The row view at position, or null when it is not laid out. */
    public View getTabView(int position) {
        if (recyclerView == null) {
            return null;
        }
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // attachToRoot is false because RecyclerView adds the row view itself.
        BaseViewHolder holder = new BaseViewHolder(LayoutInflater.from(context).inflate(layoutResId, parent, false));
        holder.itemView.setOnClickListener(v -> {
            // The position is read when the tap happens, not at bind time, so rows inserted or
            // removed since binding are counted. NO_POSITION means the row is being removed, and
            // the tap is dropped.
            int position = holder.getAbsoluteAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            if (onItemClickListener != null) {
                onItemClickListener.onChildClick(position, v, this);
            }
            // Runs after onItemClickListener for the same tap, with the same position and view.
            if (clickListener != null) {
                clickListener.onChildClick(position, v, this);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        convert(holder, dataList.get(position));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
