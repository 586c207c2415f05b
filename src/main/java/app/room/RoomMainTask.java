/*
 * Runs one RoomMainActivity UI step chosen by kind. Kind 0 notifies the notice adapter, and kind 1
 * refreshes the chat panel, then disables joining and clears its messages. Kind 2 refreshes room
 * info, and any other kind posts message 0 to the handler. RoomTimerTask queues kind 1 through
 * runOnUiThread.
 */
package app.room;

import com.quanelin.myframe.ui.activity.room.RoomMainActivity;

public final class RoomMainTask implements Runnable {
    public final RoomMainActivity activity;
    public final int kind;

    public RoomMainTask(RoomMainActivity roomMainActivity, int i) {
        this.kind = i;
        this.activity = roomMainActivity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.activity.noticeAdapter.notifyDataSetChanged();
                return;
            case 1:
                this.activity.chatPanel.refresh();
                this.activity.chatPanel.setJoinable(false);
                this.activity.chatPanel.clearMessages();
                return;
            case 2:
                this.activity.refreshRoomInfo();
                return;
            default:
                this.activity.handler.sendEmptyMessage(0);
                return;
        }
    }
}
