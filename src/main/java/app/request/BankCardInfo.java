/*
 * Adds seven bank-card fields to BindCardRequest, each written by its own setter and mapped to a
 * key through @FieldName.
 */
package app.request;

import app.json.FieldName;

import java.io.Serializable;

public final class BankCardInfo extends BindCardRequest implements Serializable {

    /**
     * bank_name :
     * bank_address :
     * real_name :
     * bank_code :
     * bank_account :
     * bank_id :
     * type :
     */

    @FieldName("type")
    private int type;
    @FieldName("bank_address")
    private String bankAddress;
    @FieldName("bank_name")
    private String bankName;
    @FieldName("bank_code")
    private String bankCode;
    @FieldName("bank_id")
    private int bankId;
    @FieldName("bank_account")
    private String bankAccount;
    @FieldName("real_name")
    private String realName;

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBankId(int bankId) {
        this.bankId = bankId;
    }

    public void setBankAddress(String bankAddress) {
        this.bankAddress = bankAddress;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }
}
