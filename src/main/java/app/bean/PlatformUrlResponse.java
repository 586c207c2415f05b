package app.bean;

import app.common.BaseResponse;

/** Reply of the game platform URL request: data is the game page URL. */
public class PlatformUrlResponse extends BaseResponse {
    private String data;

    public String getData() {
        return data;
    }
}
