package app.result;

import app.common.BaseResponse;
import app.lottery.model.LotteryDetail;

/** Reply of an api endpoint that no screen in the app reads yet. */
public class LotteryInitResult extends BaseResponse {
    private LotteryDetail data;

    public LotteryDetail getData() {
        return data;
    }
}
