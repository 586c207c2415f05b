package app.observer;

import app.view.Attachable;
import com.quanelin.myframe.base.CheckPresenter;

/** Presenter whose results reach its view through MineResultObserver type 4; the observer reads the view through these accessors. */
public final class SafeIntoPresenter extends CheckPresenter {

    public static Attachable viewForFailure(SafeIntoPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable viewForFailureCheck(SafeIntoPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable viewForSuccess(SafeIntoPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable viewForSuccessCheck(SafeIntoPresenter presenter) {
        return presenter.mView;
    }
}
