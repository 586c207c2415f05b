package app.result;

import java.util.List;

import app.bean.RankingItem;
import app.common.BaseResponse;

/** A room ranking (consumption, contribution or profit), highest first. */
public class RankResponse extends BaseResponse {
    private List<RankingItem> data;

    public List<RankingItem> getData() {
        return data;
    }
}
