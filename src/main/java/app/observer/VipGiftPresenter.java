package app.observer;

import app.api.ApiService;
import model.AppInfo;
import app.lifecycle.ContentSink;
import app.net.ApiClient;
import app.request.TypeRequest;
import app.rx.ContentResolverQuery;
import app.util2.InstrumentationFormat;
import app.view.Attachable;
import com.quanelin.myframe.base.CheckPresenter;

/**
 * Both requests report to VipGiftObserver: type 0 for loadGifts and type 1 for
 * claimGift.
 */
public final class VipGiftPresenter extends CheckPresenter {

    public final void loadGifts() {
        // This request also requires an attached view, but claimGift checks only for a
        // Retrofit instance.
        if (ApiClient.getRetrofit() != null && mView != null) {
            InstrumentationFormat.bindLifecycle((ContentSink) mView, ApiClient.getRetrofit().create(ApiService.class).getVipGiftInfo().compose(ContentResolverQuery.transformer)).subscribe(new VipGiftObserver(this, 0));
        }
    }

    public final void claimGift(TypeRequest typeRequest) {
        if (ApiClient.getRetrofit() != null) {
            InstrumentationFormat.bindLifecycle((ContentSink) mView, ApiClient.getRetrofit().create(ApiService.class).checkVipGift(typeRequest).compose(ContentResolverQuery.transformer)).subscribe(new VipGiftObserver(this, 1));
        }
    }

    // static accessors for the attached view, used by the observers
    public static Attachable viewForSuccess(VipGiftPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable viewForFailureCheck(VipGiftPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable viewForSuccessCheck(VipGiftPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable viewForFailure(VipGiftPresenter presenter) {
        return presenter.mView;
    }

    @Override
    public final void onUpdate(int i, AppInfo appInfo) {
    }
}
