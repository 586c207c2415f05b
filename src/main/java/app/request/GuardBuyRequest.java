package app.request;

import app.json.FieldName;

/** Buys a guard offer for the anchor of a room. */
public class GuardBuyRequest {
    @FieldName("room_id")
    private int roomId;
    @FieldName("guard_id")
    private int guardId;

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public void setGuardId(int guardId) {
        this.guardId = guardId;
    }
}
