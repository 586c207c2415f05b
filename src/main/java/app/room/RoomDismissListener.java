/*
 * Reacts to a room dialog being dismissed, with kind choosing which RoomMainActivity state to
 * reset. Kinds 0, 1, 3 and 4 show the mask view again when it exists. Every kind except the
 * default clears the field that held its dialog, so the next show starts fresh, and kinds 1, 2 and
 * 3 then call refreshState.
 */
package app.room;

import android.content.DialogInterface;
import android.view.View;

import com.quanelin.myframe.ui.activity.room.RoomMainActivity;

public final class RoomDismissListener implements DialogInterface.OnDismissListener {
    public final RoomMainActivity activity;
    public final int kind;

    public RoomDismissListener(RoomMainActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0:
                if (this.activity.maskView != null) {
                    // The mask shows again once the dialog is gone.
                    this.activity.maskView.setVisibility(View.VISIBLE);
                }
                this.activity.popupDialog = null;
                return;
            case 1:
                // activityDialog and banDialog are static on RoomMainActivity, so they are shared
                // across instances rather than held per activity.
                if (RoomMainActivity.activityDialog != null) {
                    RoomMainActivity.activityDialog.dismiss();
                }
                if (this.activity.maskView != null) {
                    this.activity.maskView.setVisibility(View.VISIBLE);
                }
                RoomMainActivity.activityDialog = null;
                this.activity.refreshState();
                return;
            case 2:
                RoomMainActivity.banDialog = null;
                this.activity.refreshState();
                return;
            case 3:
                if (this.activity.maskView != null) {
                    this.activity.maskView.setVisibility(View.VISIBLE);
                }
                this.activity.redEnvelopContentDialog = null;
                this.activity.refreshState();
                return;
            case 4:
                if (this.activity.maskView != null) {
                    this.activity.maskView.setVisibility(View.VISIBLE);
                }
                this.activity.popupDialog = null;
                return;
            default:
                // Any other kind dismisses the room panel as well, tying the panel's lifetime to
                // the dismissed dialog.
                this.activity.roomPanel.dismiss();
                return;
        }
    }
}
