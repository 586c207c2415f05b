package app.response;

import java.util.List;

import app.common.BaseResponse;

/** Reply of usdt-list: the USDT channels (id, name, address, rate). */
public class UsdtPayResponse extends BaseResponse {
    public List<Channel> data;

    public static class Channel {
        public String id;
        public String name;
        public String address;
        public double rate;
    }
}
