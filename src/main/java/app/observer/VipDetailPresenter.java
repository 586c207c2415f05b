package app.observer;

import app.view.Attachable;
import com.quanelin.myframe.base.CheckPresenter;

/** Presenter whose results reach its view through MineResultObserver type 6; the observer reads the view through these accessors. */
public final class VipDetailPresenter extends CheckPresenter {

    public static Attachable viewForFailure(VipDetailPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable viewForFailureCheck(VipDetailPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable viewForSuccess(VipDetailPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable viewForSuccessCheck(VipDetailPresenter presenter) {
        return presenter.mView;
    }
}
