package app.request;

import app.json.FieldName;

/** Body of the safe box account request: with an amount, that much is moved out to the wallet (the password is the withdrawal password). */
public class BoxPasswordRequest {
    @FieldName("withdrawal_pass")
    private String withdrawalPass;
    @FieldName("out_account")
    private double outAccount;

    public void setWithdrawalPass(String withdrawalPass) {
        this.withdrawalPass = withdrawalPass;
    }

    public void setOutAccount(double outAccount) {
        this.outAccount = outAccount;
    }
}
