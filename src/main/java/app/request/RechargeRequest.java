/*
 * Carries three strings for a recharge: a record id under the key id, plus recharge_number and
 * transaction_id.
 */
package app.request;

import app.json.FieldName;

import java.io.Serializable;

public final class RechargeRequest implements Serializable {

    /**
     * id :
     * recharge_number :
     * transaction_id :
     */

    @FieldName("id")
    private String recordId;
    @FieldName("recharge_number")
    private String rechargeNumber;
    @FieldName("transaction_id")
    private String transactionId;

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setRechargeNumber(String rechargeNumber) {
        this.rechargeNumber = rechargeNumber;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }
}
