package app.response;

import java.util.ArrayList;
import java.util.List;

import app.common.BaseResponse;

/** One page of recharge records: order number, money, channel, status (0 unpaid, 1 paid). */
public class RechargeResponse extends BaseResponse {
    public Page data;

    public static class Page {
        public List<Record> list = new ArrayList<>();
        public int total;
        public boolean has_next;
    }

    public static class Record {
        public String order_no;
        public String channel;
        public double money;
        public int status;
    }
}
