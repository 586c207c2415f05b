package app.adapter;

import java.util.List;

import quickadapter.BaseQuickAdapter;
import quickadapter.BaseViewHolder;

/** Base of the record lists of the lottery dialogs: a row tap goes to itemClickListener. */
public abstract class RecordAdapterBase extends BaseQuickAdapter {
    public OnChildClickListener itemClickListener;

    public RecordAdapterBase(List data, int layoutResId) {
        super(data, layoutResId);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onChildClick(holder.getAbsoluteAdapterPosition(), v, this);
            }
        });
    }
}
