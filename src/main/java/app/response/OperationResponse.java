package app.response;

import app.bean.SafeResponse;

/** Reply of a safe box move: the wallet and safe box balances after it. */
public class OperationResponse extends SafeResponse {
}
