package app.response;

import app.common.BaseResponse;

/** Reply of /live-ns/index/getVideoList: one page of live rooms. */
public class VideoListResponse extends BaseResponse {
    private Page data;

    public Page getData() {
        return data;
    }

    /** One page of videos. */
    public static class Page {
        private java.util.List<Video> data;

        public java.util.List<Video> getData() {
            return data;
        }
    }

    /** A live room of the list. */
    public static class Video {
        private int room_id;
        private String nickName;

        public int getRoom_id() {
            return room_id;
        }

        public String getNickName() {
            return nickName;
        }
    }
}
