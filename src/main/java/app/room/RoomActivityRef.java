/*
 * Holds a RoomMainActivity as an ActivityCallback and adds no behavior of its own.
 */
package app.room;

import com.quanelin.myframe.ui.activity.room.RoomMainActivity;

import callback.ActivityCallback;

public final class RoomActivityRef implements ActivityCallback {
    public final RoomMainActivity activity;

    public RoomActivityRef(RoomMainActivity roomMainActivity) {
        this.activity = roomMainActivity;
    }
}
