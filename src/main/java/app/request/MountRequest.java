/*
 * Pairs an int mountId with an int type, both keyed by their own names and 0 until set.
 */
package app.request;

import app.json.FieldName;

import java.io.Serializable;

public final class MountRequest implements Serializable {

    /**
     * mountId :
     * type :
     */

    @FieldName("mountId")
    private int mountId;
    @FieldName("type")
    private int type;

    public void setType(int type) {
        this.type = type;
    }

    public void setMountId(int mountId) {
        this.mountId = mountId;
    }
}
