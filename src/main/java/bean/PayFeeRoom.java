package bean;

/** A paid live room the user entered, and when. */
public class PayFeeRoom {
    private String roomId;
    private long time;

    public String getRoomId() { return roomId; }
    public void setRoomId(String roomId) { this.roomId = roomId; }
    public long getTime() { return time; }
    public void setTime(long time) { this.time = time; }
}
