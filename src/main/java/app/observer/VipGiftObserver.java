/*
 * Routes VipGiftPresenter replies to VipDetailFragment. A failure only hides the loading
 * indicator. A type 0 success shows the gifts, and a success of any other type toasts the reply's
 * message and reloads.
 */
package app.observer;

import com.quanelin.myframe.ui.fragment.mine.VipDetailFragment;

import app.common.BaseResponse;
import app.net.BaseObserver;
import app.response.VipGiftResponse;
import app.util.ToastUtil;

/** Observer of VipGiftPresenter: type 0 the VIP gift info shown on VipDetailFragment, type 1 a gift claimed (then the info again). */
public final class VipGiftObserver extends BaseObserver {
    public final VipGiftPresenter owner;
    public final int type;

    public VipGiftObserver(VipGiftPresenter owner, int type) {
        this.owner = owner;
        this.type = type;
    }

    @Override
    public void onFailure(Throwable e, String msg) {
        if (VipGiftPresenter.viewForFailureCheck(owner) != null) {
            ((VipDetailFragment) VipGiftPresenter.viewForFailure(owner)).dismissLoading();
        }
    }

    @Override
    public void onSuccess(Object reply) {
        // Replies that arrive after the view has detached are dropped.
        if (VipGiftPresenter.viewForSuccessCheck(owner) == null) {
            return;
        }
        if (type == 0) {
            ((VipDetailFragment) VipGiftPresenter.viewForSuccess(owner)).showGifts((VipGiftResponse) reply);
            return;
        }
        ToastUtil.showToast(((BaseResponse) reply).getMsg());
        // The reload starts a new type 0 request, so the fragment then shows the updated gift
        // info.
        owner.loadGifts();
    }
}
