package app.wheel;

import app.view.Attachable;
import app.api.ApiService;
import app.lifecycle.LifecycleView;
import app.net.ApiClient;
import app.observer.MineResultObserver;
import app.rx.ContentResolverQuery;
import app.util2.InstrumentationFormat;
import app.request.WheelRequest;
import com.quanelin.myframe.base.CheckPresenter;

/** Wheel the caller's records; results reach TurntableMyFragment through MineResultObserver type 12 (any type outside 0 to 11). */
public final class TurntableMyPresenter extends CheckPresenter {

    /** Asks one page of the wheel history; the reply goes to MineResultObserver type 12. */
    public final void loadHistory(WheelRequest request) {
        if (ApiClient.getRetrofit() != null && mView != null) {
            InstrumentationFormat.attach((LifecycleView) mView, ApiClient.getRetrofit().create(ApiService.class).getWheelHistory(request)
                    .compose(ContentResolverQuery.transformer)).subscribe(new MineResultObserver(this, 12));
        }
    }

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
