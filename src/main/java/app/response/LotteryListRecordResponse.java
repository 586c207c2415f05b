package app.response;

import java.util.List;

import app.bean.LotteryItem;
import app.common.BaseResponse;

/** The lotteries of the hall, each with its last draw. */
public class LotteryListRecordResponse extends BaseResponse {
    private List<LotteryItem> data;

    public List<LotteryItem> getData() {
        return data;
    }
}
