package app.payment;

import app.view.Attachable;
import com.quanelin.myframe.base.CheckPresenter;

/** Presenter whose results reach its view through MineResultObserver type 10; the observer reads the view through these accessors. */
public final class UnlineRechargePresenter extends CheckPresenter {

    public static Attachable viewForFailure(UnlineRechargePresenter presenter) {
        return presenter.mView;
    }

    public static Attachable viewForFailureCheck(UnlineRechargePresenter presenter) {
        return presenter.mView;
    }

    public static Attachable viewForSuccess(UnlineRechargePresenter presenter) {
        return presenter.mView;
    }

    public static Attachable viewForSuccessCheck(UnlineRechargePresenter presenter) {
        return presenter.mView;
    }
}
