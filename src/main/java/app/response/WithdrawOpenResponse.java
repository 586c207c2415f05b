package app.response;

import model.BooleanResponse;

/** Whether withdrawal is open (a withdrawal password is set). */
public class WithdrawOpenResponse extends BooleanResponse {
}
