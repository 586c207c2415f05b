package app.presenter;

import android.text.TextUtils;

import app.api.ApiService;
import app.net.ApiClient;
import request.LotteryParams;
import model.AppInfo;
import rx.ContentResolverQuery;
import prefs.PreferenceHelper;
import mvp.BaseView;
import com.quanelin.myframe.base.CheckPresenter;

/**
 * Presenter for the lottery requests. Each response goes to a DetailObserver that holds this
 * presenter and an index.
 */
public final class DetailPresenter extends CheckPresenter {
    public DetailPresenter() {
        super();
    }

    /**
     * Index 1. By request the indices are: init 0, bet 1, issue 2, rule info 3, issue record 4,
     * bet record 5. Besides the presenter, this number is all DetailObserver is given to tell the
     * requests apart.
     */
    public final void placeLotteryBet(LotteryParams params) {
        String token = PreferenceHelper.getInstance().getString("token");
        // With no Retrofit, no view, or a null or empty token, no bet is placed and the view is
        // not told.
        if (ApiClient.getRetrofit() != null && mView != null && !TextUtils.isEmpty(token)) {
            // Unlike the other presenters, this subscription is not passed through
            // InstrumentationFormat.bindLifecycle. mView therefore need not be a LifecycleView
            // here.
            ApiClient.getRetrofit().create(ApiService.class)
                    .placeLotteryBet(params)
                    .compose(ContentResolverQuery.TRANSFORMER)
                    .subscribe(new DetailObserver(this, 1));
        }
    }

    public final void requestLotteryBetRecord(LotteryParams params) {
        String token = PreferenceHelper.getInstance().getString("token");
        if (ApiClient.getRetrofit() != null && mView != null && !TextUtils.isEmpty(token)) {
            ApiClient.getRetrofit().create(ApiService.class)
                    .getLotteryBetRecord(params)
                    .compose(ContentResolverQuery.TRANSFORMER)
                    .subscribe(new DetailObserver(this, 5));
        }
    }

    public final void requestLotteryRuleInfo(LotteryParams params) {
        String token = PreferenceHelper.getInstance().getString("token");
        if (ApiClient.getRetrofit() != null && mView != null && !TextUtils.isEmpty(token)) {
            ApiClient.getRetrofit().create(ApiService.class)
                    .getLotteryRuleInfo(params)
                    .compose(ContentResolverQuery.TRANSFORMER)
                    .subscribe(new DetailObserver(this, 3));
        }
    }

    public final void requestLotteryIssueRecord(LotteryParams params) {
        String token = PreferenceHelper.getInstance().getString("token");
        if (ApiClient.getRetrofit() != null && mView != null && !TextUtils.isEmpty(token)) {
            ApiClient.getRetrofit().create(ApiService.class)
                    .getLotteryIssueRecord(params)
                    .compose(ContentResolverQuery.TRANSFORMER)
                    .subscribe(new DetailObserver(this, 4));
        }
    }

    public final void requestLotteryIssue(LotteryParams params) {
        String token = PreferenceHelper.getInstance().getString("token");
        if (ApiClient.getRetrofit() != null && mView != null && !TextUtils.isEmpty(token)) {
            ApiClient.getRetrofit().create(ApiService.class)
                    .getLotteryIssue(params)
                    .compose(ContentResolverQuery.TRANSFORMER)
                    .subscribe(new DetailObserver(this, 2));
        }
    }

    public final void initLottery(LotteryParams params) {
        String token = PreferenceHelper.getInstance().getString("token");
        if (ApiClient.getRetrofit() != null && mView != null && !TextUtils.isEmpty(token)) {
            ApiClient.getRetrofit().create(ApiService.class)
                    .initLottery(params)
                    .compose(ContentResolverQuery.TRANSFORMER)
                    .subscribe(new DetailObserver(this, 0));
        }
    }

    // Accessors to mView for the request callbacks.
    public static BaseView getView1(DetailPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getView2(DetailPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getView3(DetailPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getView4(DetailPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getView5(DetailPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getView6(DetailPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getView7(DetailPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getView8(DetailPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getView9(DetailPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getView10(DetailPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getView11(DetailPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getView12(DetailPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getView13(DetailPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getView14(DetailPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getView15(DetailPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getView16(DetailPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getView17(DetailPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getView18(DetailPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getView19(DetailPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getView20(DetailPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getView21(DetailPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getView22(DetailPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getView23(DetailPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getView24(DetailPresenter presenter) {
        return presenter.mView;
    }

    /**
     * Left empty, so updates are ignored.
     */
    @Override
    public final void onUpdate(int position, AppInfo info) {
    }
}
