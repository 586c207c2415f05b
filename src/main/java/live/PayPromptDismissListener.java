package live;

import android.content.DialogInterface;

import app.room.RoomTimerTask;

/** Dismiss handler of room dialogs; kind 21: the paid-room prompt of a RoomTimerTask is gone. */
public final class PayPromptDismissListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public final Object target;

    public PayPromptDismissListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (kind == 21) {
            ((RoomTimerTask) target).activity.payDialog = null;
        }
    }
}
