package app.result;

import app.common.BaseResponse;
import bean.WebChromeClientImpl;

/** A live room as the signed-in user sees it (user_video_async, get-simple-video). */
public class VideoResponse extends BaseResponse {
    private WebChromeClientImpl data;

    public WebChromeClientImpl getData() {
        return data;
    }
}
