/*
 * Room list adapter that shows each video's nickname in layoutResId rows. While its data is empty
 * and an empty view is set, it shows a single placeholder row of view type 1. Taps reach
 * itemListener through the base adapter's onItemClickListener. addData appends by building a new
 * list and replacing the data, so the whole list is rebound.
 */
package recycler;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import ekrlri.cvgonf.npqiyu.R;
import app.response.VideoListResponse;
import listener.DataClickListener;
import quickadapter.BaseQuickAdapter;
import quickadapter.BaseViewHolder;

/** Room list adapter (follow list, live categories, hot list, search): items of layoutResId, an empty view and paged data. */
public final class FollowAdapter extends BaseQuickAdapter {
    public final int kind;
    public View emptyView;
    public DataClickListener itemListener;

    public FollowAdapter(int layoutResId, int kind, Context context, List data) {
        super(data != null ? data : new ArrayList(), layoutResId);
        this.kind = kind;
        this.context = context;
        // itemListener is read at tap time, so it may be set after construction.
        onItemClickListener = (position, view, adapter) -> {
            if (itemListener != null) {
                itemListener.onChildClick(position, view, adapter);
            }
        };
    }

    public void setEmptyView(View view) {
        emptyView = view;
    }

    public void setNewData(List data) {
        setData(data);
    }

    public void addData(List data) {
        // The current rows are copied first, so the caller's original list is never changed.
        List all = new ArrayList(dataList);
        all.addAll(data);
        setData(all);
    }

    /** With no items the empty view is the one row. */
    @Override
    public int getItemCount() {
        // With no data and no empty view the count is 0, so view type 1 is never requested.
        return dataList.isEmpty() && emptyView != null ? 1 : dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return dataList.isEmpty() ? 1 : 0;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The emptyView instance itself becomes the holder's item view, so it can be in only one
        // parent at a time.
        return viewType == 1 ? new BaseViewHolder(emptyView) : super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The placeholder row has no item to bind, so binding is skipped.
        if (!dataList.isEmpty()) {
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        // Every real item must be a VideoListResponse.Video, and the layout must contain
        // live_name.
        helper.setText(R.id.live_name, ((VideoListResponse.Video) item).getNickName());
    }
}
