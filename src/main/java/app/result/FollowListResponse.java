package app.result;

import app.common.BaseResponse;
import bean.LiveRoom;

/** The anchor as the signed-in user sees it (is_follow), from hostInfo and newfollow. */
public class FollowListResponse extends BaseResponse {
    private LiveRoom data;

    public LiveRoom getData() {
        return data;
    }
}
