package timer;

import bean.LiveRoom;

/** The room whose timers run (set by RoomMainActivity once the room info has come). */
public final class TimedRoom {
    public static LiveRoom currentRoom;
}
