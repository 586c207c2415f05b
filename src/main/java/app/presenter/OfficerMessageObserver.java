/*
 * Passes an officer-message reply to RoomMainActivity.showRoomResult under a key chosen by kind.
 * On failure, the error message is shown as a toast.
 */
package app.presenter;

import com.quanelin.myframe.ui.activity.room.RoomMainActivity;

import app.common.BaseResponse;
import app.net.BaseObserver;
import app.util.ToastUtil;

/** Delivers an officer-message reply of RoomPresenter to the room: 0 group message, 1 pop message. */
public final class OfficerMessageObserver extends BaseObserver {
    public final RoomPresenter owner;
    public final int kind;

    public OfficerMessageObserver(RoomPresenter owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object reply) {
        // Any kind other than 0 uses the popMsg key, so kind 5 is handled as a pop message.
        if (owner.mView != null) {
            ((RoomMainActivity) owner.mView).showRoomResult(kind == 0 ? "group_msg" : "popMsg", (BaseResponse) reply);
        }
    }

    @Override
    public void onFailure(Throwable e, String msg) {
        ToastUtil.show(msg);
    }
}
