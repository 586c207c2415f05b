/*
 * Connects pull-to-refresh and load-more on a LotteryRecordDialog to its issue-record request.
 * Refresh restarts at page 1, and load-more asks for the page the last response left in
 * owner.page.
 */
package app.lottery.dialog;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import listener.OnLoadMoreListener;
import listener.OnRefreshListener;
import refresh.LoadMoreEvent;

public final class RefreshListener implements OnRefreshListener, OnLoadMoreListener {
	public final LotteryRecordDialog owner;

	public RefreshListener(LotteryRecordDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onRefresh(SmartRefreshLayout smartRefreshLayout) {
		owner.page = 1;
		owner.requestFirstPage();
	}

	@Override
	public void onLoadMore(LoadMoreEvent loadMoreEvent) {
		owner.requestFirstPage();
	}
}
