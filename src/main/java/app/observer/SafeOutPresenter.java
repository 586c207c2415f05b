package app.observer;

import app.view.Attachable;
import com.quanelin.myframe.base.CheckPresenter;

/** Presenter whose results reach its view through MineResultObserver type 5; the observer reads the view through these accessors. */
public final class SafeOutPresenter extends CheckPresenter {

    public static Attachable viewForFailure(SafeOutPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable viewForSuccess(SafeOutPresenter presenter) {
        return presenter.mView;
    }
}
