/*
 * Response type extending BaseResponse with one ItemData payload under JsonKey "data";
 * PresenterCallback casts each fetchIssueRecord result to this type.
 */
package app.lottery.model;

import com.quanelin.myframe.bean.liuhecai.response.response.ItemData;
import app.json.JsonKey;
import app.common.BaseResponse;

public final class SingleDataResponse extends BaseResponse {

    @JsonKey("data")
    private ItemData data;

    public ItemData getData() {
        return data;
    }

    public void setData(ItemData data) {
        this.data = data;
    }
}
