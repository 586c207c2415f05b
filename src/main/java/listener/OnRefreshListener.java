/*
 * Callback for a pull-to-refresh, given the SmartRefreshLayout that fired it.
 */
package listener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/** Pull-to-refresh of a SmartRefreshLayout. */
public interface OnRefreshListener {
    void onRefresh(SmartRefreshLayout smartRefreshLayout);
}
