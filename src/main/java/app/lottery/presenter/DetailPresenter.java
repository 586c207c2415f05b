/*
 * Presenter that asks LotteryApi for rule data and passes the outcome to a RequestCallback.
 * fetchDetail applies ContentResolverQuery.TRANSFORMER, runs the call on the io scheduler,
 * observes it on the Android main thread, and binds it to the attached view through
 * InstrumentationFormat.bind before subscribing. The two static getters return the same mView,
 * giving a callback a static way to reach the view.
 */
package app.lottery.presenter;

import app.api.LotteryApi;
import app.coin.presenter.RequestCallback;
import app.net.ApiClient;
import app.util2.InstrumentationFormat;
import app.view.Attachable;
import com.quanelin.myframe.base.CheckPresenter;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import model.AppInfo;
import app.mvp.MvpView;
import app.rx.ContentResolverQuery;
import app.request.RuleRequest;
import app.rx.ObservableWrapper;

public final class DetailPresenter extends CheckPresenter {

    public final void fetchDetail(RuleRequest request) {
        // Returns without sending anything when Retrofit is not built or no view is attached.
        if (ApiClient.getRetrofit() == null || mView == null) {
            return;
        }
        Observable observable = ApiClient.getRetrofit().create(LotteryApi.class).fetchRule(request)
                .compose(ContentResolverQuery.TRANSFORMER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        // 26 selects the handler for this request inside RequestCallback
        ((ObservableWrapper) InstrumentationFormat.bind((MvpView) mView, observable))
                .subscribe(new RequestCallback(this, 26));
    }

    public static Attachable getViewForFailure(DetailPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable getViewForSuccess(DetailPresenter presenter) {
        return presenter.mView;
    }

    /**
     * Update notifications are ignored by this presenter.
     */
    @Override
    public final void onUpdate(int type, AppInfo appInfo) {

    }
}
