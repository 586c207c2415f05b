package app.response;

import app.bean.WithdrawalDetailsResponse;

/** The withdrawal log, newest first. */
public class WithdrawLogResponse extends WithdrawalDetailsResponse {
}
