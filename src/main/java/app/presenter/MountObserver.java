package app.presenter;

import com.quanelin.myframe.ui.activity.room.RoomMainActivity;

import app.common.BaseResponse;
import app.net.BaseObserver;
import app.util.ToastUtil;

/** Delivers a mount/prop reply of RoomPresenter to the room: 0 prop list, 1 pop prop, 2 mount list, 3 buy, 4 receive, 5 use. */
public final class MountObserver extends BaseObserver {
    static final String[] REQUESTS = {"listProp", "pop_prop", "mount-list", "buyMount", "receive", "updateUse"};
    public final RoomPresenter owner;
    public final int kind;

    public MountObserver(RoomPresenter owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object reply) {
        if (owner.mView != null) {
            ((RoomMainActivity) owner.mView).showRoomResult(REQUESTS[kind], (BaseResponse) reply);
        }
    }

    @Override
    public void onFailure(Throwable e, String msg) {
        ToastUtil.show(msg);
    }
}
