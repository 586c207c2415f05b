/*
 * Declares one token string with no setter, so it starts null.
 */
package app.request;

import app.json.FieldName;

import java.io.Serializable;

public final class TokenRequest implements Serializable{


    /**
     * token :
     */

    @FieldName("token")
    private String token;

}
