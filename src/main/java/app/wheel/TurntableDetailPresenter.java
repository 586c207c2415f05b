package app.wheel;

import app.view.Attachable;
import com.quanelin.myframe.base.CheckPresenter;

/** Presenter whose results reach its view through MineResultObserver type 11; the observer reads the view through these accessors. */
public final class TurntableDetailPresenter extends CheckPresenter {

    public static Attachable viewForFailure(TurntableDetailPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable viewForFailureCheck(TurntableDetailPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable viewForSuccess(TurntableDetailPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable viewForSuccessCheck(TurntableDetailPresenter presenter) {
        return presenter.mView;
    }
}
