package app.result;

import java.util.ArrayList;
import java.util.List;

import bean.LiveRoom;

/** Reply of the anchor's page: a page of the anchor's rooms and how many there are. */
public class AnchorPageResponse extends PageResult {
    private Data data;

    public Data getData() { return data; }

    public static class Data {
        private int total;
        private List<LiveRoom> list = new ArrayList<>();

        public int getTotal() { return total; }
        public List<LiveRoom> getList() { return list; }
    }
}
