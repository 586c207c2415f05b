/*
 * Handles clicks across the room screen's dialogs, with the kind given at construction choosing
 * the action. Some kinds build a dialog lazily into a field of RoomMainActivity and wire its views
 * to new listeners of other kinds. Kind 1 builds the follow dialog, whose close, report and follow
 * views get kinds 5, 6 and 7. Kind 6 swaps the follow dialog for the accusation dialog, whose
 * close view gets kind 8. Closing kinds dismiss their dialog and null its field, so the next open
 * builds it again.
 */
package app.room;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fanwe.library.view.CircleImageView;
import com.quanelin.im.ImLoginHelper;
import com.quanelin.myframe.ui.activity.lottery.ComplaintSubmitListener;
import com.quanelin.myframe.ui.activity.room.RoomMainActivity;

import app.live.res.R;

import image.ImageLoader;

import app.request.ToUserRequest;
import app.presenter.RoomRecordPresenter;
import androidx.appcompat.app.AlertDialog;

public final class RoomClickListener implements View.OnClickListener {
    public final RoomMainActivity activity;
    public final int kind;

    public RoomClickListener(RoomMainActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    /**
     * Closing kinds 0, 2, 3, 5 and the default assume their dialog field is set, because each
     * calls dismiss without a null check.
     */
    @Override
    public final void onClick(View view) {
        View layout;
        EditText editText;
        EditText editText2;
        TextView textView2;
        switch (this.kind) {
            case 0:
                this.activity.reportDialog.dismiss();
                this.activity.reportDialog = null;
                return;
            case 1:
                // While the follow dialog exists, further clicks do nothing.
                if (this.activity.followDialog == null) {
                    this.activity.followDialog = new AlertDialog.Builder(this.activity).create();
                    // ColorDrawable(0) is fully transparent, so the window draws no background of
                    // its own behind the inflated layout.
                    this.activity.followDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    layout = LayoutInflater.from(this.activity).inflate(R.layout.dialog_room_follow, null);
                    this.activity.followDialog.setCancelable(false);
                    this.activity.followDialog.setView(layout);
                    this.activity.followDialog.show();
                    CircleImageView imageView = (CircleImageView) layout.findViewById(R.id.img_user_zhubo);
                    TextView textView3 = (TextView) layout.findViewById(R.id.tv_follow_name);
                    // followText is stored on the activity rather than in a local, so it stays
                    // reachable after this method returns.
                    this.activity.followText = (TextView) layout.findViewById(R.id.tv_follow);
                    ImageLoader.load(this.activity, this.activity.roomInfo.getData().getHead_image(), imageView, 0, null);
                    textView3.setText(this.activity.roomInfo.getData().getNickName());
                    RelativeLayout relativeLayout = (RelativeLayout) layout.findViewById(R.id.rl_dialog_follow_delete);
                    TextView accusationView = (TextView) layout.findViewById(R.id.tv_accusation);
                    ToUserRequest toUserRequest = new ToUserRequest();
                    // The host is addressed by the room id: both this host-info load and the
                    // follow in kind 7 pass getRoom_id as the target user id.
                    toUserRequest.setToUserId(this.activity.roomInfo.getData().getRoom_id());
                    ((RoomRecordPresenter) this.activity.presenter).loadHostInfo(toUserRequest);
                    relativeLayout.setOnClickListener(new RoomClickListener(this.activity, 5));
                    accusationView.setOnClickListener(new RoomClickListener(this.activity, 6));
                    this.activity.followText.setOnClickListener(new RoomClickListener(this.activity, 7));
                    return;
                }
                return;
            case 2:
                this.activity.reportDialog.dismiss();
                this.activity.reportDialog = null;
                return;
            case 3:
                this.activity.joinFailDialog.dismiss();
                this.activity.joinFailDialog = null;
                return;
            case 4:
                this.activity.dismissPopup();
                // Kind 4 is the retry button of the join-failure dialog. When the IM login has
                // already succeeded, it runs the same steps as RoomCallback.onLoginSuccess
                // directly. Otherwise it logs in again, and that callback runs those steps on
                // success.
                if (this.activity.getLoginInfo().isLoginSuccess()) {
                    this.activity.handler.sendEmptyMessage(0);
                    this.activity.joinFailDialog.dismiss();
                    this.activity.joinFailDialog = null;
                    return;
                }
                new ImLoginHelper().loginIM(new RoomCallback(this.activity, 6));
                return;
            case 5:
                this.activity.followDialog.dismiss();
                this.activity.followDialog = null;
                return;
            case 6:
                // The follow dialog is closed and cleared before the accusation dialog is built,
                // so the two are never shown together.
                this.activity.followDialog.dismiss();
                this.activity.followDialog = null;
                if (this.activity.accusationDialog == null) {
                    this.activity.accusationDialog = new AlertDialog.Builder(this.activity).create();
                    this.activity.accusationDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    layout = LayoutInflater.from(this.activity).inflate(R.layout.dialog_room_accusation, null);
                    this.activity.accusationDialog.setCancelable(false);
                    this.activity.accusationDialog.setView(layout);
                    this.activity.accusationDialog.show();
                    editText = (EditText) layout.findViewById(R.id.et_content);
                    editText2 = (EditText) layout.findViewById(R.id.et_phone);
                    textView2 = (TextView) layout.findViewById(R.id.et_submit);
                    ((RelativeLayout) layout.findViewById(R.id.rl_dialog_follow_delete)).setOnClickListener(new RoomClickListener(this.activity, 8));
                    // The submit view hands both text fields and the value 3 to
                    // ComplaintSubmitListener, which reads them on click.
                    textView2.setOnClickListener(new ComplaintSubmitListener(this.activity, editText, editText2, 3));
                    return;
                }
                return;
            case 7:
                // Case 7 follows this room's host, then closes the popup.
                ToUserRequest toUserRequest2 = new ToUserRequest();
                toUserRequest2.setToUserId(this.activity.roomInfo.getData().getRoom_id());
                ((RoomRecordPresenter) this.activity.presenter).followHost(toUserRequest2);
                this.activity.dismissPopup();
                return;
            default:
                // Every kind above 7 ends here; the only one wired in this listener is 8, the
                // accusation dialog's close view.
                this.activity.accusationDialog.dismiss();
                this.activity.accusationDialog = null;
                return;
        }
    }
}
