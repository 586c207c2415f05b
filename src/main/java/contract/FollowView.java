package contract;

import app.lifecycle.LifecycleView;
import app.response.VideoListResponse;
import entity.RefreshEvent;

/** Follow list screen as its presenter sees it. */
public interface FollowView extends LifecycleView {
    void onRefreshEvent(RefreshEvent event);

    void onListLoaded(VideoListResponse response);

    void httpError(String error);

    void onDestroyView2();
}
