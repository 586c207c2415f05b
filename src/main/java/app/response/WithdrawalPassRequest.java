package app.response;

import app.json.FieldName;

/** Body of the set withdrawal password request. */
public class WithdrawalPassRequest {
    @FieldName("withdrawal_pass")
    private String withdrawalPass;

    public void setWithdrawalPass(String withdrawalPass) {
        this.withdrawalPass = withdrawalPass;
    }
}
