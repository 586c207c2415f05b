/*
 * Paged response extending BaseResponse. The page content comes as PageData under JsonKey "data",
 * and the paging details come as PageInfo under "ipage"; both are plain references set and read
 * through accessors.
 */
package app.lottery.model;

import com.quanelin.myframe.bean.liuhecai.response.response.PageData;
import app.json.JsonKey;
import app.common.BaseResponse;
import app.lottery.entity.PageInfo;

public final class PageResponse extends BaseResponse {

    @JsonKey("data")
    private PageData data;
    @JsonKey("ipage")
    private PageInfo ipage;

    public PageData getData() {
        return data;
    }

    public PageInfo getIpage() {
        return ipage;
    }

    public void setData(PageData data) {
        this.data = data;
    }

    public void setIpage(PageInfo ipage) {
        this.ipage = ipage;
    }
}
