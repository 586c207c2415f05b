package app.response;

import app.common.BaseResponse;
import com.quanelin.myframe.bean.liuhecai.response.response.ItemData;

/** Reply of an api endpoint that no screen in the app reads yet. */
public class RecordResult extends BaseResponse {
    private ItemData data;

    public ItemData getData() {
        return data;
    }
}
