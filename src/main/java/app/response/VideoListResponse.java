package app.response;

import app.common.BaseResponse;

/** Reply of an api endpoint that no screen in the app reads yet. */
public class VideoListResponse extends BaseResponse {
    private Page data;

    public Page getData() {
        return data;
    }

    /** One page of videos. */
    public static class Page {
        private java.util.List data;

        public java.util.List getData() {
            return data;
        }
    }
}
