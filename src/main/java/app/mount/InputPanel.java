package app.mount;

import app.room.RoomCallback;

/** The room's text input panel: whether the soft keyboard is up, and the room it belongs to. */
public final class InputPanel {
    public boolean keyboardVisible;
    public RoomCallback roomCallback;
}
