/*
 * Carries two strings: a game type id under the key game_typeID, and enumReqTime. Each is written
 * by its own setter.
 */
package app.request;

import app.json.FieldName;

import java.io.Serializable;

public final class GameTimeRequest implements Serializable {


    /**
     * game_typeID :
     * enumReqTime :
     */

    @FieldName("game_typeID")
    private String gameTypeId;
    @FieldName("enumReqTime")
    private String enumReqTime;

    public void setGameTypeId(String gameTypeId) {
        this.gameTypeId = gameTypeId;
    }

    public void setEnumReqTime(String enumReqTime) {
        this.enumReqTime = enumReqTime;
    }
}
