package roominfo;

import bean.LiveRoom;

/** The room the user is in (set by RoomMainActivity once the room info has come). */
public final class RoomHolder {
    public static LiveRoom current;
}
