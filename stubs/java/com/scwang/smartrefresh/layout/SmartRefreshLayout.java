// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout, not served here): a pull-to-refresh
// container handing on to androidx SwipeRefreshLayout; only the members the app calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class SmartRefreshLayout extends SwipeRefreshLayout {
    public View refreshHeader;
    public View refreshFooter;

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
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
