package app.result;

import java.util.List;

import app.common.BaseResponse;

/** The lotteries that can be played in a live room. */
public class LotteryListResponse extends BaseResponse {
    private List<Item> data;

    public List<Item> getData() {
        return data;
    }

    public static class Item {
        private int id;
        private String name;

        public int getId() { return id; }
        public String getName() { return name; }
    }
}
