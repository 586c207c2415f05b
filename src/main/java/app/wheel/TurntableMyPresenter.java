package app.wheel;

import app.view.Attachable;
import com.quanelin.myframe.base.CheckPresenter;

/** Presenter whose results reach its view through MineResultObserver any type outside 0 to 11; the observer reads the view through these accessors. */
public final class TurntableMyPresenter extends CheckPresenter {

    public static Attachable viewForFailure(TurntableMyPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable viewForFailureCheck(TurntableMyPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable viewForSuccess(TurntableMyPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable viewForSuccessCheck(TurntableMyPresenter presenter) {
        return presenter.mView;
    }
}
