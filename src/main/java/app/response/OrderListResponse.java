package app.response;

import java.util.List;

import app.bean.GoldOrder;
import app.common.BaseResponse;

/** Coin market orders: the market's open ones or the caller's own (gold-list). */
public class OrderListResponse extends BaseResponse {
    private List<GoldOrder> data;

    public List<GoldOrder> getData() {
        return data;
    }
}
