/*
 * Response type extending BaseResponse with a LotteryDetail payload under JsonKey "data";
 * PresenterCallback casts each fetchInit result to this type.
 */
package app.lottery.model;

import app.json.JsonKey;
import app.common.BaseResponse;

public final class LotteryResponse extends BaseResponse {
    @JsonKey("data")
    private LotteryDetail data;

    public LotteryDetail getData() {
        return data;
    }

    public void setData(LotteryDetail data) {
        this.data = data;
    }
}
