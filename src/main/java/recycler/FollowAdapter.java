package recycler;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import listener.DataClickListener;
import quickadapter.BaseQuickAdapter;
import quickadapter.BaseViewHolder;

/** Follow list adapter: items of layoutResId, an empty view and paged data. */
public final class FollowAdapter extends BaseQuickAdapter {
    public final int kind;
    public View emptyView;
    public DataClickListener itemListener;

    public FollowAdapter(int layoutResId, int kind, Context context, List data) {
        super(data != null ? data : new ArrayList(), layoutResId);
        this.kind = kind;
        this.context = context;
    }

    public void setEmptyView(View view) {
        emptyView = view;
    }

    public void setNewData(List data) {
        setData(data);
    }

    public void addData(List data) {
        List all = new ArrayList(dataList);
        all.addAll(data);
        setData(all);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
    }
}
