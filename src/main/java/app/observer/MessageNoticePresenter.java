package app.observer;

import app.view.Attachable;
import com.quanelin.myframe.base.CheckPresenter;

/** Presenter whose results reach its view through MineResultObserver type 1; the observer reads the view through these accessors. */
public final class MessageNoticePresenter extends CheckPresenter {

    public static Attachable viewForFailure(MessageNoticePresenter presenter) {
        return presenter.mView;
    }

    public static Attachable viewForSuccess(MessageNoticePresenter presenter) {
        return presenter.mView;
    }
}
