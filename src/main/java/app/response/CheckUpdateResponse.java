package app.response;

import app.common.BaseResponse;

/** Reply of an api endpoint that no screen in the app reads yet. */
public class CheckUpdateResponse extends BaseResponse {
}
