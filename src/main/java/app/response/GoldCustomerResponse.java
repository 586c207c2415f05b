package app.response;

import java.util.Map;

import app.common.BaseResponse;

/** The coin market's customer service: name and url. */
public class GoldCustomerResponse extends BaseResponse {
    private Map<String, String> data;

    public Map<String, String> getData() {
        return data;
    }
}
