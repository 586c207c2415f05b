package app.response;

import app.bean.GoldOrder;
import app.common.BaseResponse;

/** Where the buyer of a locked coin order pays: the order with the seller's bank fields. */
public class GoldPayDetailResponse extends BaseResponse {
    private GoldOrder data;

    public GoldOrder getData() {
        return data;
    }
}
