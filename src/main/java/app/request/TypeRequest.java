/*
 * Holds a single int field keyed type, written through setType.
 */
package app.request;

import app.json.FieldName;

import java.io.Serializable;

public final class TypeRequest implements Serializable {


    /**
     * type :
     */

    @FieldName("type")
    private int type;

    public void setType(int type) {
        this.type = type;
    }
}
