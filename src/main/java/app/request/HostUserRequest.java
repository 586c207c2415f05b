/*
 * Pairs an int host id, keyed host_id, with a string buserId; they start at 0 and null.
 */
package app.request;

import app.json.FieldName;

import java.io.Serializable;

public final class HostUserRequest implements Serializable{

    /**
     * host_id :
     * buserId :
     */

    @FieldName("host_id")
    private int hostId;
    @FieldName("buserId")
    private String buserId;


    public void setHostId(int hostId) {
        this.hostId = hostId;
    }

    public void setBuserId(String buserId) {
        this.buserId = buserId;
    }
}
