package app.response;

import java.util.Map;

import app.common.BaseResponse;

/** The signed-in member's profile: id, username, nickname, mobile. */
public class MemberDetailResponse extends BaseResponse {
    private Map<String, Object> data;

    public Map<String, Object> getData() {
        return data;
    }
}
