package app.response;

import model.ApiResponse;

/** Reply of the phone and device logins: the user and the session token (see model.ApiResponse). */
public class LoginResponse extends ApiResponse {
}
