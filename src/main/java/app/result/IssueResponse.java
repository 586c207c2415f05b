package app.result;

import app.common.BaseResponse;
import app.lottery.entity.IssueInfo;

/** Reply of an api endpoint that no screen in the app reads yet. */
public class IssueResponse extends BaseResponse {
    private IssueInfo data;

    public IssueInfo getData() {
        return data;
    }
}
