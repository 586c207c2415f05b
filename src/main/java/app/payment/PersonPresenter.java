package app.payment;

import app.view.Attachable;
import com.quanelin.myframe.base.CheckPresenter;

/** Presenter whose results reach its view through MineResultObserver type 9; the observer reads the view through these accessors. */
public final class PersonPresenter extends CheckPresenter {

    public static Attachable viewForFailure(PersonPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable viewForSuccess(PersonPresenter presenter) {
        return presenter.mView;
    }
}
