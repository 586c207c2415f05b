package app.result;

import app.common.BaseResponse;
import bean.WebChromeClientImpl;

/** The anchor as the signed-in user sees it (is_follow), from hostInfo and newfollow. */
public class FollowListResponse extends BaseResponse {
    private WebChromeClientImpl data;

    public WebChromeClientImpl getData() {
        return data;
    }
}
