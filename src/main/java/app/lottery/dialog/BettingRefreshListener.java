/*
 * Connects the betting-record dialog's refresh layout to its paging. A pull to refresh sets the
 * dialog's page to 1 and then requests; load more requests with whatever page the dialog holds.
 */
package app.lottery.dialog;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import listener.OnLoadMoreListener;
import listener.OnRefreshListener;
import refresh.LoadMoreEvent;

/** Paging of the betting-record dialog: refresh reloads page 1, load more asks the next page. */
public final class BettingRefreshListener implements OnRefreshListener, OnLoadMoreListener {
    public final LotteryRecordDialog owner;

    public BettingRefreshListener(LotteryRecordDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onRefresh(SmartRefreshLayout smartRefreshLayout) {
        // Resetting first makes requestNextPage fetch from the first page.
        owner.page = 1;
        owner.requestNextPage();
    }

    @Override
    public void onLoadMore(LoadMoreEvent loadMoreEvent) {
        owner.requestNextPage();
    }
}
