package model;

import app.bean.GoldOrder;
import app.common.BaseResponse;

/** One coin market order after a step (sell, lock, pay, confirm receipt). */
public class OrderResponse extends BaseResponse {
    private GoldOrder data;

    public GoldOrder getData() {
        return data;
    }
}
