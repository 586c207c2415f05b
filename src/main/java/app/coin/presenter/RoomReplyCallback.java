/*
 * Delivers RoomPresenter replies to the presenter's current view, cast by kind. Kind 6 treats it
 * as FirstRechargeFragment, and any other kind as RoomMainActivity, which is shown the reply under
 * "anchor-page". Failures of every kind only show the message as a toast.
 */
package app.coin.presenter;

import com.quanelin.myframe.bean.DataWrapper;
import com.quanelin.myframe.ui.activity.room.RoomMainActivity;

import app.common.BaseResponse;
import app.net.BaseObserver;
import app.presenter.RoomPresenter;
import app.turntable.FirstRechargeFragment;
import app.util.ToastUtil;
import image.ImageLoader;

/** Delivers a RoomPresenter reply: 6 the first-recharge offer to its dialog, 7 the anchor page to the room. */
public final class RoomReplyCallback extends BaseObserver {
    public final RoomPresenter owner;
    public final int kind;

    public RoomReplyCallback(RoomPresenter owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object reply) {
        // Replies that arrive after the view has gone are dropped.
        if (owner.mView == null) {
            return;
        }
        if (kind == 6) {
            FirstRechargeFragment fragment = (FirstRechargeFragment) owner.mView;
            DataWrapper offer = (DataWrapper) reply;
            // The offer's name and icon are set only when both the offer data and the text view
            // exist; otherwise the dialog keeps its current content.
            if (offer.getData() != null && fragment.rechargeText != null) {
                fragment.rechargeText.setText(offer.getData().getName());
                ImageLoader.load(fragment.getContext(), offer.getData().getIconUrl(), fragment.rechargeIcon, 0, null);
            }
        } else {
            ((RoomMainActivity) owner.mView).showRoomResult("anchor-page", (BaseResponse) reply);
        }
    }

    @Override
    public void onFailure(Throwable e, String msg) {
        ToastUtil.show(msg);
    }
}
