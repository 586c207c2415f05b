package model;

import app.common.BaseResponse;

/** Reply of the login endpoints: the user and the session token. */
public class ApiResponse extends BaseResponse {
    private UserData data;

    public UserData getData() {
        return data;
    }
}
