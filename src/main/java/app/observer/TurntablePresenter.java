package app.observer;

import app.api.ApiService;
import model.AppInfo;
import app.lifecycle.ContentSink;
import app.net.ApiClient;
import app.request.TypeRequest;
import app.rx.SubscribeTarget;
import app.rx.ContentResolverQuery;
import app.util2.InstrumentationFormat;
import app.view.Attachable;
import com.quanelin.myframe.base.CheckPresenter;

/**
 * Both requests report to TurntableObserver: type 0 for loadTurntable and type 1 for
 * loadTurntableDetail.
 */
public final class TurntablePresenter extends CheckPresenter {

    public final void loadTurntable() {
        // This request also requires an attached view, but loadTurntableDetail checks only for a
        // Retrofit instance.
        if (ApiClient.getRetrofit() != null && mView != null) {
            ((SubscribeTarget) InstrumentationFormat.bindLifecycle((ContentSink) mView, ((ApiService) ApiClient.getRetrofit().create(ApiService.class)).getVipGiftInfo().compose(ContentResolverQuery.transformer))).subscribe(new TurntableObserver(this, 0));
        }
    }

    public final void loadTurntableDetail(TypeRequest typeRequest) {
        if (ApiClient.getRetrofit() != null) {
            ((SubscribeTarget) InstrumentationFormat.bindLifecycle((ContentSink) mView, ((ApiService) ApiClient.getRetrofit().create(ApiService.class)).checkVipGift(typeRequest).compose(ContentResolverQuery.transformer))).subscribe(new TurntableObserver(this, 1));
        }
    }

    // static accessors for the attached view, used by the observers
    public static Attachable viewForSuccess(TurntablePresenter turntablePresenter) {
        return turntablePresenter.mView;
    }

    public static Attachable viewForFailureCheck(TurntablePresenter turntablePresenter) {
        return turntablePresenter.mView;
    }

    public static Attachable viewForSuccessCheck(TurntablePresenter turntablePresenter) {
        return turntablePresenter.mView;
    }

    public static Attachable viewForFailure(TurntablePresenter turntablePresenter) {
        return turntablePresenter.mView;
    }

    @Override
    public final void onUpdate(int i, AppInfo appInfo) {
    }
}
