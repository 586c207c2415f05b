package com.quanelin.myframe.bean.parme;

import app.json.FieldName;

/** Asks for the anchor's card of a room. */
public class HostCarteRequest {
    @FieldName("room_id")
    private int roomId;

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }
}
