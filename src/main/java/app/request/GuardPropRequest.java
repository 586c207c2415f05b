/*
 * Collects six int parameters, each explicitly initialized to 0. Every one has a setter except
 * num, which only setNumOne can change.
 */
package app.request;

import app.json.FieldName;

import java.io.Serializable;

public final class GuardPropRequest implements Serializable{

    /**
     * guardType :
     * is_plus :
     * num :
     * officer :
     * prop_id :
     * room_id :
     */

    @FieldName("guardType")
    private int guardType = 0;
    @FieldName("is_plus")
    private int isPlus = 0;
    @FieldName("num")
    private int num = 0;
    @FieldName("officer")
    private int officer = 0;
    @FieldName("prop_id")
    private int propId = 0;
    @FieldName("room_id")
    private int roomId = 0;

    /**
     * Can only raise num to 1; no setter here takes a count.
     */
    public void setNumOne() {
        this.num = 1;
    }

    public void setOfficer(int officer) {
        this.officer = officer;
    }

    /**
     * Writes isPlus, which is sent under the key is_plus; the setter's name drops the is prefix.
     */
    public void setPlus(int plus) {
        isPlus = plus;
    }

    public void setGuardType(int guardType) {
        this.guardType = guardType;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public void setPropId(int propId) {
        this.propId = propId;
    }
}
