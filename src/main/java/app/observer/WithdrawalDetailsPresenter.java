package app.observer;

import app.view.Attachable;
import com.quanelin.myframe.base.CheckPresenter;

/** Presenter whose results reach its view through MineResultObserver type 7; the observer reads the view through these accessors. */
public final class WithdrawalDetailsPresenter extends CheckPresenter {

    public static Attachable viewForFailure(WithdrawalDetailsPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable viewForFailureCheck(WithdrawalDetailsPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable viewForSuccess(WithdrawalDetailsPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable viewForSuccessCheck(WithdrawalDetailsPresenter presenter) {
        return presenter.mView;
    }
}
