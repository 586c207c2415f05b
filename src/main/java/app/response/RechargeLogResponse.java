package app.response;

/** Reply of the recharge records request (recharge-log). */
public class RechargeLogResponse extends RechargeResponse {
}
