package app.response;

import app.common.BaseResponse;

/** Reply of the VIP payment request: data is the pay page url. */
public class VipPayResponse extends BaseResponse {
    private Object data;

    public Object getData() {
        return data;
    }
}
