package app.observer;

import com.quanelin.myframe.ui.fragment.mine.VipDetailFragment;

import app.common.BaseResponse;
import app.net.BaseObserver;
import app.response.VipGiftResponse;
import app.util.ToastUtil;

/** Observer of TurntablePresenter: type 0 the VIP gift info shown on VipDetailFragment, type 1 a gift claimed (then the info again). */
public final class TurntableObserver extends BaseObserver {
    public final TurntablePresenter owner;
    public final int type;

    public TurntableObserver(TurntablePresenter owner, int type) {
        this.owner = owner;
        this.type = type;
    }

    @Override
    public void onFailure(Throwable th, String str) {
        if (TurntablePresenter.viewForFailureCheck(owner) != null) {
            ((VipDetailFragment) TurntablePresenter.viewForFailure(owner)).dismissLoading();
        }
    }

    @Override
    public void onSuccess(Object obj) {
        if (TurntablePresenter.viewForSuccessCheck(owner) == null) {
            return;
        }
        if (type == 0) {
            ((VipDetailFragment) TurntablePresenter.viewForSuccess(owner)).showGifts((VipGiftResponse) obj);
            return;
        }
        ToastUtil.showToast(((BaseResponse) obj).getMsg());
        owner.loadTurntable();
    }
}
