/*
 * Drives paging for the hot list. Pull-to-refresh clears the list and goes back to page 1, and
 * load-more moves to the next page. Both send one shared FilterRequest to the fragment's
 * HotPresenter. The page counter lives in fragment.pageNum, so the fragment and this listener
 * share that state.
 */
package app.ui.home;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quanelin.myframe.ui.fragment.home.HotFragment;

import app.request.FilterRequest;

import refresh.LoadMoreEvent;

import presenter.HotPresenter;

import listener.OnLoadMoreListener;
import listener.OnRefreshListener;

public final class HotRefreshListener implements OnRefreshListener, OnLoadMoreListener {
    public final HotFragment fragment;
    public final FilterRequest pageRequest;

    public HotRefreshListener(HotFragment hotFragment, FilterRequest filterRequest) {
        this.fragment = hotFragment;
        this.pageRequest = filterRequest;
    }

    @Override
    public final void onRefresh(SmartRefreshLayout smartRefreshLayout) {
        // Stores the active layout on the fragment before loading, so code that handles the result
        // can reach it.
        fragment.refreshHandle = smartRefreshLayout;
        ((HotPresenter) fragment.presenter).startRefresh();
        ((HotPresenter) fragment.presenter).resetList();
        // Refresh resets fragment.pageNum and the request to page 1 together, and the list is
        // cleared before the new page loads.
        int currentPage = 1;
        fragment.pageNum = currentPage;
        pageRequest.setPageNum(currentPage);
        ((HotPresenter) fragment.presenter).loadPage(pageRequest);
    }

    @Override
    public final void onLoadMore(LoadMoreEvent loadMoreEvent) {
        fragment.refreshHandle = loadMoreEvent;
        // The pre-increment writes the next page back to the fragment first. For example, pageNum
        // 3 becomes 4 and page 4 is requested.
        int currentPage = ++fragment.pageNum;
        pageRequest.setPageNum(currentPage);
        ((HotPresenter) fragment.presenter).loadPage(pageRequest);
    }
}
