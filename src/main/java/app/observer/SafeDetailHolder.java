package app.observer;

import app.view.Attachable;
import com.quanelin.myframe.base.CheckPresenter;

/** Presenter whose results reach its view through MineResultObserver type 3; the observer reads the view through these accessors. */
public final class SafeDetailHolder extends CheckPresenter {

    public static Attachable viewForFailure(SafeDetailHolder presenter) {
        return presenter.mView;
    }

    public static Attachable viewForFailureCheck(SafeDetailHolder presenter) {
        return presenter.mView;
    }

    public static Attachable viewForSuccess(SafeDetailHolder presenter) {
        return presenter.mView;
    }

    public static Attachable viewForSuccessCheck(SafeDetailHolder presenter) {
        return presenter.mView;
    }
}
