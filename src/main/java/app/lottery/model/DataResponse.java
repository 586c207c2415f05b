/*
 * Response type extending BaseResponse that adds one LotteryInfo payload, marked with JsonKey
 * "data" and read and written through a plain getter and setter.
 */
package app.lottery.model;

import app.json.JsonKey;
import app.common.BaseResponse;
import app.lottery.entity.LotteryInfo;

public final class DataResponse extends BaseResponse {
    @JsonKey("data")
    private LotteryInfo data;

    public LotteryInfo getData() {
        return data;
    }

    public void setData(LotteryInfo data) {
        this.data = data;
    }
}
