/*
 * Carries one int under the key type, which stays 0 until setType runs.
 */
package app.request;

import app.json.FieldName;

import java.io.Serializable;

public final class TypeOnlyRequest implements Serializable {


    /**
     * type :
     */

    @FieldName("type")
    private int type;

    public void setType(int type) {
        this.type = type;
    }
}
