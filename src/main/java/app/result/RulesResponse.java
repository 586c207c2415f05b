package app.result;

import app.common.BaseResponse;
import java.util.List;

import app.lottery.model.DataDto;

/** Reply of an api endpoint that no screen in the app reads yet. */
public class RulesResponse extends BaseResponse {
    private List<DataDto> data;

    public List<DataDto> getData() {
        return data;
    }
}
