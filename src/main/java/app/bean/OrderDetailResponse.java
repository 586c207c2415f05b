package app.bean;

import app.common.BaseResponse;

/** One coin market order of the caller's (gold-receipt-detail). */
public class OrderDetailResponse extends BaseResponse {
    private GoldOrder data;

    public GoldOrder getData() {
        return data;
    }
}
