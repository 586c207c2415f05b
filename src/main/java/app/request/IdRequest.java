/*
 * Holds one string sent under the key id, although the Java field is named requestId.
 */
package app.request;

import app.json.FieldName;

import java.io.Serializable;

public final class IdRequest implements Serializable {


    @FieldName("id")
    private String requestId;

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }
}
