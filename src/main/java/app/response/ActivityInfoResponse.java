package app.response;

import java.util.List;

import app.common.BaseResponse;

/** Reply of activity/info: the activities of a kind; for tasks also their reward, whether done and received. */
public class ActivityInfoResponse extends BaseResponse {
    public List<Item> data;

    public static class Item {
        public String id;
        public String title;
        public String content;
        public double reward;
        public boolean done;
        public boolean received;
    }
}
