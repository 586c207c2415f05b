package app.observer;

import app.api.ApiService;
import app.lifecycle.LifecycleView;
import app.net.ApiClient;
import app.rx.ContentResolverQuery;
import app.util2.InstrumentationFormat;
import app.view.Attachable;
import com.quanelin.myframe.base.CheckPresenter;

/** Presenter whose results reach its view through MineResultObserver type 1; the observer reads the view through these accessors. */
public final class MessageNoticePresenter extends CheckPresenter {

    /** Loads the system notices for the messages page. */
    public final void loadMessages() {
        if (ApiClient.getRetrofit() != null && mView != null) {
            InstrumentationFormat.bindLifecycle((LifecycleView) mView, ApiClient.getRetrofit().create(ApiService.class).getSystemNotice().compose(ContentResolverQuery.transformer)).subscribe(new MineResultObserver(this, 1));
        }
    }

    public static Attachable viewForFailure(MessageNoticePresenter presenter) {
        return presenter.mView;
    }

    public static Attachable viewForSuccess(MessageNoticePresenter presenter) {
        return presenter.mView;
    }
}
