package app.response;

import java.util.List;

import app.common.BaseResponse;

/** Reply of vip-gift-info: the caller's VIP level and its gifts. */
public class VipGiftResponse extends BaseResponse {
    public Info data;

    public static class Info {
        public int level;
        public List<Gift> gifts;
    }

    public static class Gift {
        public int type;
        public int level;
        public String name;
        public double amount;
        public boolean received;
    }
}
