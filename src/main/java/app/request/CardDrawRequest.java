/*
 * Holds the strings drawType, position and card; only position has a setter here, so drawType and
 * card remain null after construction.
 */
package app.request;

import app.json.FieldName;

import java.io.Serializable;

public final class CardDrawRequest  implements Serializable{


    /**
     * drawType :
     * position :
     * card :
     */

    @FieldName("drawType")
    private String drawType;
    @FieldName("position")
    private String position;
    @FieldName("card")
    private String card;

    public void setPosition(String position) {
        this.position = position;
    }
}
