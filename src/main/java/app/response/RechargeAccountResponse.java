package app.response;

import app.bean.PersonResponse;

/** Reply of rechargeAccountPage: the agent accounts. */
public class RechargeAccountResponse extends PersonResponse {
}
