/*
 * Presenter for the lottery screen that issues four requests and routes each reply to the view
 * through PresenterCallback. Every fetch method follows one pattern: check that Retrofit and a
 * view exist, build the call from LotteryApi or ApiService, apply
 * ContentResolverQuery.TRANSFORMER, run on the io scheduler and observe on the main thread. It
 * then binds the stream to the view and subscribes with a PresenterCallback whose index selects
 * the branch. Changing an index here means changing the matching case in PresenterCallback as
 * well.
 */
package app.lottery.presenter;

import app.api.ApiService;
import app.api.LotteryApi;
import app.net.ApiClient;
import app.util2.InstrumentationFormat;
import app.view.Attachable;
import com.quanelin.myframe.base.CheckPresenter;
import com.quanelin.myframe.bean.liuhecai.parameter.BetRequest;
import io.reactivex.Observable;
import model.AppInfo;
import app.mvp.MvpView;
import app.rx.ContentResolverQuery;
import app.request.IdRequest;
import app.request.PagedLotteryRequest;
import app.rx.ObservableWrapper;

public final class LotteryPresenter extends CheckPresenter {

    /**
     * Account info goes to index 3, which reaches PresenterCallback's default branch and must
     * yield an AccountInfoResponse. Nothing happens when Retrofit or the view is missing.
     */
    public final void fetchSummary() {
        if (ApiClient.getRetrofit() != null && null != mView) {
            Observable observable = ApiClient.getRetrofit().create(ApiService.class).getAccountInfo()
                    .compose(ContentResolverQuery.TRANSFORMER)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());

            ((ObservableWrapper) InstrumentationFormat.bind((MvpView) mView, observable))
                    .subscribe(new PresenterCallback(this, 3));
        }
    }

    /**
     * Index 0: on success PresenterCallback casts the reply to LotteryResponse and hands it to
     * onLotteryDataLoaded, so this endpoint must return that type or the cast fails.
     */
    public final void fetchInit(IdRequest request) {
        if (ApiClient.getRetrofit() != null && null != mView) {
            Observable observable = ApiClient.getRetrofit().create(LotteryApi.class).fetchInit(request)
                    .compose(ContentResolverQuery.TRANSFORMER)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());

            ((ObservableWrapper) InstrumentationFormat.bind((MvpView) mView, observable))
                    .subscribe(new PresenterCallback(this, 0));
        }
    }

    /**
     * Index 1: a successful reply is cast to DataResponse and passed to onGameResultLoaded on the
     * view.
     */
    public final void placeOutBet(BetRequest request) {
        if (ApiClient.getRetrofit() != null && null != mView) {
            Observable observable = ApiClient.getRetrofit().create(LotteryApi.class).placeOutBet(request)
                    .compose(ContentResolverQuery.TRANSFORMER)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());

            ((ObservableWrapper) InstrumentationFormat.bind((MvpView) mView, observable))
                    .subscribe(new PresenterCallback(this, 1));
        }
    }

    /**
     * Index 2: a successful reply is cast to SingleDataResponse and passed to onIssueRecordResult.
     * NoticePresenter calls the same LotteryApi method but delivers through RequestCallback
     * instead.
     */
    public final void fetchIssueRecord(PagedLotteryRequest request) {
        if (ApiClient.getRetrofit() != null && null != mView) {
            Observable observable = ApiClient.getRetrofit().create(LotteryApi.class).fetchIssueRecord(request)
                    .compose(ContentResolverQuery.TRANSFORMER)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());

            ((ObservableWrapper) InstrumentationFormat.bind((MvpView) mView, observable))
                    .subscribe(new PresenterCallback(this, 2));
        }
    }

    /**
     * All eight static getters return the same mView and differ only in which PresenterCallback
     * branch calls them. For example, index 1 failing with a throwable goes through
     * getViewForOutBetError, while any failure without a throwable goes through
     * getViewForSummaryError.
     */
    public static Attachable getViewForSummary(LotteryPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable getViewForInitError(LotteryPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable getViewForOutBet(LotteryPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable getViewForIssueRecord(LotteryPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable getViewForInit(LotteryPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable getViewForIssueRecordError(LotteryPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable getViewForSummaryError(LotteryPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable getViewForOutBetError(LotteryPresenter presenter) {
        return presenter.mView;
    }

    /**
     * Update notifications are ignored by this presenter.
     */
    @Override
    public final void onUpdate(int type, AppInfo appInfo) {

    }
}
