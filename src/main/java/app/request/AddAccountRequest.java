/*
 * Carries a single double amount under the key add_account, written through its setter.
 */
package app.request;

import app.json.FieldName;

import java.io.Serializable;

public final class AddAccountRequest implements Serializable {


    /**
     * add_account :
     */

    @FieldName("add_account")
    private double addAccount;

    public void setAddAccount(double addAccount) {
        this.addAccount = addAccount;
    }
}
