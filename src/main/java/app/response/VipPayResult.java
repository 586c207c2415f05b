package app.response;

import app.common.BaseResponse;

/** Reply of vipPayLogin: the caller's latest VIP pay order (status 1 paid) and balance. */
public class VipPayResult extends BaseResponse {
    public Order data;

    public static class Order {
        public String order_no;
        public double money;
        public int status;
        public double balance;
    }
}
