package app.result;

import app.common.BaseResponse;
import bean.LiveRoom;

/** A live room as the signed-in user sees it (user_video_async, get-simple-video). */
public class VideoResponse extends BaseResponse {
    private LiveRoom data;

    public LiveRoom getData() {
        return data;
    }
}
