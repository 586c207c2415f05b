package timer;

import bean.WebChromeClientImpl;

/** The room whose timers run (set by RoomMainActivity once the room info has come). */
public final class TimedRoom {
    public static WebChromeClientImpl currentRoom;
}
