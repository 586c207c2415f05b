package app.response;

import java.util.List;
import java.util.Map;

import app.common.BaseResponse;

/** The member's account records, newest first: type, money, balance. */
public class AccountInfoResponse extends BaseResponse {
    private List<Map<String, Object>> data;

    public List<Map<String, Object>> getData() {
        return data;
    }
}
