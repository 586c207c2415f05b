/*
 * Presenter that fetches paged bet records through LotteryApi.fetchBetRecord and lets
 * RequestCallback deliver the outcome. The call passes through ContentResolverQuery.TRANSFORMER,
 * runs on the io scheduler and is observed on the Android main thread. It is bound to the attached
 * view by InstrumentationFormat.bind before subscribing.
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
import app.request.PagedLotteryRequest;
import app.rx.ObservableWrapper;

public final class ResultPresenter extends CheckPresenter {

    public final void fetchResults(PagedLotteryRequest request) {
        // Returns without sending anything when Retrofit is not built or no view is attached.
        if (ApiClient.getRetrofit() == null || mView == null) {
            return;
        }
        Observable observable = ApiClient.getRetrofit().create(LotteryApi.class).fetchBetRecord(request)
                .compose(ContentResolverQuery.TRANSFORMER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        // 24 selects the handler for this request inside RequestCallback
        ((ObservableWrapper) InstrumentationFormat.bind((MvpView) mView, observable))
                .subscribe(new RequestCallback(this, 24));
    }

    /**
     * Both static getters return the same mView; they are named for the failure and success paths
     * of the callback.
     */
    public static Attachable getViewForFailure(ResultPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable getViewForSuccess(ResultPresenter presenter) {
        return presenter.mView;
    }

    /**
     * Update notifications are ignored by this presenter.
     */
    @Override
    public final void onUpdate(int type, AppInfo appInfo) {

    }
}
