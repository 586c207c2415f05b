package app.result;

import app.common.BaseResponse;
import com.quanelin.myframe.bean.liuhecai.response.response.PageData;

/** Reply of an api endpoint that no screen in the app reads yet. */
public class BettingRecordResult extends BaseResponse {
    private PageData data;

    public PageData getData() {
        return data;
    }
}
