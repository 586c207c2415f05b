package refresh;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/** Pull-to-refresh callback. */
public interface RefreshCallback {
    void onRefresh(SmartRefreshLayout layout);
}
