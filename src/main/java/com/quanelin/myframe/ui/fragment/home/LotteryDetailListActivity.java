/*
 * Shows a paged list of one lottery's draw results. setupListeners builds a single LotteryRequest
 * from the intent and the page settings, binds the adapter, and hands the request to a
 * LotteryRefreshListener that serves both pull-to-refresh and load-more. It then starts the first
 * load itself. Replies come back through onRecordResult, which replaces the rows on page 1 and
 * appends them on any other page.
 */
package com.quanelin.myframe.ui.fragment.home;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

import app.lottery.ui.LotteryChoiceAdapter;
import app.lottery.view.RecordView;
import app.request.LotteryRequest;
import app.response.RecordResult;
import app.result.BettingRecordResult;
import app.ui.home.LotteryRefreshListener;
import app.view.BaseMvpActivity;
import base.BaseActivity;
import ekrlri.cvgonf.npqiyu.R;
import presenter.LotteryDetailPresenter;

/**
 * History of a lottery's draws (LOTTERY_ID), 20 issues a page: pull to reload, scroll on to load
 * the next page.
 */
public class LotteryDetailListActivity extends BaseActivity implements RecordView {
    /**
     * Page the next reply belongs to; onRecordResult clears the rows only while it is 1.
     */
    public int pageNum = 1;
    public final ArrayList rows = new ArrayList();
    public final LotteryChoiceAdapter adapter = new LotteryChoiceAdapter(rows, 16);
    public SmartRefreshLayout refreshLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_lottery_detail_list;
    }

    @Override
    public void initPresenters() {
        BaseMvpActivity.initPresenters();
        presenter = new LotteryDetailPresenter();
    }

    @Override
    public void setupListeners() {
        LotteryRequest request = new LotteryRequest();
        // A missing LOTTERY_ID extra yields 0.
        request.setLotteryId(getIntent().getIntExtra("LOTTERY_ID", 0));
        request.setPageSize(20);
        request.setPageNum(pageNum);
        ((RecyclerView) findViewById(R.id.rvLotteries)).setAdapter(adapter);
        refreshLayout = findViewById(R.id.refreshLayout);
        LotteryRefreshListener listener = new LotteryRefreshListener(this, request);
        refreshLayout.setOnRefreshListener(listener);
        refreshLayout.setOnLoadMoreListener(listener);
        // Calls the listener directly so the first page loads without a pull gesture.
        listener.onRefresh(refreshLayout);
    }

    @Override
    public void onRecordResult(RecordResult result) {
        // On failure the rows already shown stay as they are.
        if (!result.isSuccess()) {
            showToast(result.getMsg());
            return;
        }
        if (pageNum == 1) {
            rows.clear();
        }
        rows.addAll(result.getData().getData());
        adapter.notifyDataSetChanged();
        // An empty page still reaches the adapter, so on page 1 the list ends up empty and the
        // toast explains why.
        if (result.getData().getData().isEmpty()) {
            showToast("没有更多了");
        }
    }

    @Override
    public void onBettingRecordResult(BettingRecordResult result) {
    }

    @Override
    public void httpError(String error) {
        showToast(error);
    }

    @Override
    public void onRetry() {
    }
}
