package app.bean;

import app.common.BaseResponse;

/** Reply of usdt-recharge that UsdtPaymentCallback type 1 reads: the order recorded. */
public class UsdtListResponse extends BaseResponse {
    public Order data;

    public static class Order {
        public String order_no;
    }
}
