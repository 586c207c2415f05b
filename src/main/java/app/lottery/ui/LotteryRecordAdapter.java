/*
 * Each row gets a nested horizontal RecyclerView whose items are the comma-separated parts of the
 * issue's code.
 */
package app.lottery.ui;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.List;

import app.adapter.RecordAdapterBase;
import app.lottery.entity.IssueInfo;
import ekrlri.cvgonf.npqiyu.R;
import quickadapter.BaseViewHolder;

/** Draw results: the issue and its balls. */
public final class LotteryRecordAdapter extends RecordAdapterBase {
    public final int mode;

    public LotteryRecordAdapter(int layoutResId, int mode, Context context, List data) {
        super(data, layoutResId);
        this.mode = mode;
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        IssueInfo issue = (IssueInfo) item;
        ((TextView) helper.getView(R.id.tvIssueNumber)).setText(issue.getIssue());
        RecyclerView balls = (RecyclerView) helper.getView(R.id.rvBets);
        // A new layout manager and adapter are set on every bind, so a recycled row never keeps
        // the previous issue's balls.
        balls.setLayoutManager(new LinearLayoutManager(balls.getContext(), LinearLayoutManager.HORIZONTAL, false));
        // A code of "3,5,1" becomes three balls "3", "5" and "1"; a null code throws
        // NullPointerException here.
        balls.setAdapter(new LotteryChoiceAdapter(Arrays.asList(issue.getCode().split(",")), 9));
    }
}
