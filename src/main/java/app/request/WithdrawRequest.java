/*
 * Collects withdrawal details: an order id, five bank fields, an int amount, a password string and
 * an int type. Unlike the other request classes in this package, it does not implement
 * Serializable.
 */
package app.request;

import app.json.FieldName;

public final class WithdrawRequest {

    /**
     * orderId :
     * bank_name :
     * bank_code :
     * bank_account :
     * bank_account_name :
     * bank_address :
     * withdraw_money :
     * withdrawal_pass :
     * type :
     */

    @FieldName("orderId")
    private String orderId;
    @FieldName("bank_name")
    private String bankName;
    @FieldName("bank_code")
    private String bankCode;
    @FieldName("bank_account")
    private String bankAccount;
    @FieldName("bank_account_name")
    private String bankAccountName;
    @FieldName("bank_address")
    private String bankAddress;
    /**
     * withdraw_money is an int, so amounts carry no fractional part; it stays 0 until set.
     */
    @FieldName("withdraw_money")
    private int withdrawMoney;
    @FieldName("withdrawal_pass")
    private String withdrawalPass;
    @FieldName("type")
    private int type;

    public void setBankAddress(String bankAddress) {
        this.bankAddress = bankAddress;
    }

    public void setWithdrawMoney(int withdrawMoney) {
        this.withdrawMoney = withdrawMoney;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBankAccountName(String bankAccountName) {
        this.bankAccountName = bankAccountName;
    }

    public void setWithdrawalPass(String withdrawalPass) {
        this.withdrawalPass = withdrawalPass;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    /**
     * type stays 0 until this method sets it to 1; no setter accepts any other value.
     */
    public void setDefaultType() {
        this.type = 1;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }
}
