package app.response;

import java.util.List;
import java.util.Map;

import app.common.BaseResponse;

/** The games of one game type: id, name. */
public class TypeGamesResponse extends BaseResponse {
    private List<Map<String, Object>> data;

    public List<Map<String, Object>> getData() {
        return data;
    }
}
