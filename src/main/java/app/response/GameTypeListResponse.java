package app.response;

import java.util.List;
import java.util.Map;

import app.common.BaseResponse;

/** The game lobby's types: id, name. */
public class GameTypeListResponse extends BaseResponse {
    private List<Map<String, Object>> data;

    public List<Map<String, Object>> getData() {
        return data;
    }
}
