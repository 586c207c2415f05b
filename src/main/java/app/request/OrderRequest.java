/*
 * Carries a single order id string under the key orderId.
 */
package app.request;

import app.json.FieldName;

import java.io.Serializable;

public final class OrderRequest implements Serializable{


    /**
     * orderId :
     */

    @FieldName("orderId")
    private String orderId;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
