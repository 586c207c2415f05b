/*
 * Paging listener for the lottery detail list. Refresh asks for page 1 and load-more asks for the
 * next page. Both go through the activity's LotteryDetailPresenter, using one shared
 * LotteryRequest whose page number is overwritten each time.
 */
package app.ui.home;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quanelin.myframe.ui.fragment.home.LotteryDetailListActivity;

import app.request.LotteryRequest;

import refresh.LoadMoreEvent;

import presenter.LotteryDetailPresenter;

import listener.OnLoadMoreListener;
import listener.OnRefreshListener;

public final class LotteryRefreshListener implements OnRefreshListener, OnLoadMoreListener {
    public final LotteryDetailListActivity activity;
    public final LotteryRequest pageRequest;

    public LotteryRefreshListener(LotteryDetailListActivity fragment, LotteryRequest lotteryRequest) {
        this.activity = fragment;
        this.pageRequest = lotteryRequest;
    }

    @Override
    public final void onRefresh(SmartRefreshLayout smartRefreshLayout) {
        activity.pageNum = 1;
        pageRequest.setPageNum(1);
        ((LotteryDetailPresenter) activity.presenter).loadLotteries(pageRequest);
        // The refresh indicator is finished as soon as the load call returns, not when data
        // arrives.
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public final void onLoadMore(LoadMoreEvent loadMoreEvent) {
        // The page is advanced on the activity before the request. For example, pageNum 1 becomes
        // 2 and page 2 is requested.
        int currentPage = ++activity.pageNum;
        pageRequest.setPageNum(currentPage);
        ((LotteryDetailPresenter) activity.presenter).loadLotteries(pageRequest);
        ((SmartRefreshLayout) loadMoreEvent).finishLoadMore();
    }
}
