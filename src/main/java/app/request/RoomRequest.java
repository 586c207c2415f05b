/*
 * Carries one int room id under the key room_id, written through setRoomId.
 */
package app.request;

import app.json.FieldName;

import java.io.Serializable;

public final class RoomRequest implements Serializable{

    /**
     * room_id :
     */

    @FieldName("room_id")
    private int roomId;


    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }
}
