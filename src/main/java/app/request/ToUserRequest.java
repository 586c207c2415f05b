/*
 * Carries one int user id under the key toUserId.
 */
package app.request;

import app.json.FieldName;

import java.io.Serializable;

public final class ToUserRequest implements Serializable {


    /**
     * toUserId :
     */

    @FieldName("toUserId")
    private int toUserId;

    public void setToUserId(int toUserId) {
        this.toUserId = toUserId;
    }
}
