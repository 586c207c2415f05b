package listener;

import refresh.LoadMoreEvent;

/** Load-more of a SmartRefreshLayout; the event is the layout itself. */
public interface OnLoadMoreListener {
    void onLoadMore(LoadMoreEvent loadMoreEvent);
}
