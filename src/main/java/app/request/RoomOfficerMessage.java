/*
 * Packs four int fields and a msg string for a room message. Setters are shown for officer,
 * roomId, msg and guardType.
 */
package app.request;

import app.json.FieldName;

import java.io.Serializable;

public final class RoomOfficerMessage implements Serializable {

    /**
     * officer :
     * room_id :
     * msg :
     * guardType :
     * id :
     */

    @FieldName("officer")
    private int officer;
    @FieldName("room_id")
    private int roomId;
    @FieldName("msg")
    private String msg;
    @FieldName("guardType")
    private int guardType;
    /**
     * No setter is shown for id, so it stays 0 after construction.
     */
    @FieldName("id")
    private int id;

    public void setOfficer(int officer) {
        this.officer = officer;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setGuardType(int guardType) {
        this.guardType = guardType;
    }
}
