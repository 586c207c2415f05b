package app.sign;

import app.common.BaseResponse;

/** Reply of an api endpoint that no screen in the app reads yet. */
public class SignResponse extends BaseResponse {
}
