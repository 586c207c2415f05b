// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout, not served here): a pull-to-refresh
// container handing on to androidx SwipeRefreshLayout; only the members the app calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import listener.OnLoadMoreListener;
import refresh.LoadMoreEvent;

public class SmartRefreshLayout extends SwipeRefreshLayout implements LoadMoreEvent {
    public View refreshHeader;
    public View refreshFooter;
    // Qualified: inside this class the simple name is SwipeRefreshLayout's own listener type.
    public listener.OnRefreshListener onRefreshListener;
    public OnLoadMoreListener onLoadMoreListener;

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartRefreshLayout setOnRefreshListener(listener.OnRefreshListener listener) {
        onRefreshListener = listener;
        setOnRefreshListener(() -> {
            if (onRefreshListener != null) {
                onRefreshListener.onRefresh(this);
            }
        });
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
        return this;
    }

    /** The load-more gesture: a list scrolled up to its end asks for the next page. */
    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof RecyclerView) {
            ((RecyclerView) child).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView view, int dx, int dy) {
                    if (dy > 0 && !view.canScrollVertically(1)) {
                        loadMore();
                    }
                }
            });
        }
    }

    /** Asks the load-more listener for the next page. */
    public void loadMore() {
        if (onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore(this);
        }
    }

    public SmartRefreshLayout finishRefresh() {
        setRefreshing(false);
        return this;
    }

    public SmartRefreshLayout finishLoadMore() {
        return this;
    }

    public SmartRefreshLayout setRefreshHeader(View header) {
        refreshHeader = header;
        return this;
    }

    public SmartRefreshLayout setRefreshFooter(View footer) {
        refreshFooter = footer;
        return this;
    }
}
