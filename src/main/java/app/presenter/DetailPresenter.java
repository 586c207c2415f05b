/*
 * Sends six requests, each built from a LotteryBetRequest, through the Retrofit ApiService and
 * subscribes a DetailObserver to each response. Each observer gets its own integer tag, and the
 * six methods use each value from 0 to 5 once. Every request method follows the same path. It
 * reads the stored token and checks that Retrofit exists, a view is attached and the token is
 * non-empty. It then creates the call, composes it with ContentResolverQuery.TRANSFORMER and
 * subscribes. The numbered static accessors expose the presenter's mView to code outside the
 * class.
 */
package app.presenter;

import android.text.TextUtils;

import app.api.ApiService;
import app.net.ApiClient;
import app.request.LotteryBetRequest;
import model.AppInfo;
import app.rx.ContentResolverQuery;
import prefs.PreferenceHelper;
import app.view.Attachable;
import com.quanelin.myframe.base.CheckPresenter;

public final class DetailPresenter extends CheckPresenter {
    public DetailPresenter() {
        super();
    }

    public final void placeLotteryBet(LotteryBetRequest params) {
        // The token is used only as a gate here. TextUtils.isEmpty treats both null and an empty
        // string as absent, and either one stops the request.
        String token = PreferenceHelper.getInstance().getString("token");
        // All three conditions must hold. A null Retrofit, a detached view or a missing token
        // makes the method return without sending anything, so no DetailObserver is created and no
        // callback of any kind follows.
        if (ApiClient.getRetrofit() != null && mView != null && !TextUtils.isEmpty(token)) {
            // placeLotteryBet uses tag 1. The other methods use 5, 3, 4, 2 and 0, so each endpoint
            // reaches DetailObserver with its own value.
            ApiClient.getRetrofit().create(ApiService.class)
                    .placeLotteryBet(params)
                    .compose(ContentResolverQuery.TRANSFORMER)
                    .subscribe(new DetailObserver(this, 1));
        }
    }

    public final void requestLotteryBetRecord(LotteryBetRequest params) {
        String token = PreferenceHelper.getInstance().getString("token");
        if (ApiClient.getRetrofit() != null && mView != null && !TextUtils.isEmpty(token)) {
            // Unlike the other presenters, these calls subscribe directly and do not go through
            // InstrumentationFormat.bindLifecycle with the view.
            ApiClient.getRetrofit().create(ApiService.class)
                    .getLotteryBetRecord(params)
                    .compose(ContentResolverQuery.TRANSFORMER)
                    .subscribe(new DetailObserver(this, 5));
        }
    }

    public final void requestLotteryRuleInfo(LotteryBetRequest params) {
        String token = PreferenceHelper.getInstance().getString("token");
        if (ApiClient.getRetrofit() != null && mView != null && !TextUtils.isEmpty(token)) {
            // Rule info uses tag 3, between placeLotteryBet's 1 and the issue-record request's 4.
            ApiClient.getRetrofit().create(ApiService.class)
                    .getLotteryRuleInfo(params)
                    .compose(ContentResolverQuery.TRANSFORMER)
                    .subscribe(new DetailObserver(this, 3));
        }
    }

    public final void requestLotteryIssueRecord(LotteryBetRequest params) {
        String token = PreferenceHelper.getInstance().getString("token");
        if (ApiClient.getRetrofit() != null && mView != null && !TextUtils.isEmpty(token)) {
            ApiClient.getRetrofit().create(ApiService.class)
                    .getLotteryIssueRecord(params)
                    .compose(ContentResolverQuery.TRANSFORMER)
                    .subscribe(new DetailObserver(this, 4));
        }
    }

    public final void requestLotteryIssue(LotteryBetRequest params) {
        String token = PreferenceHelper.getInstance().getString("token");
        if (ApiClient.getRetrofit() != null && mView != null && !TextUtils.isEmpty(token)) {
            // requestLotteryIssue uses tag 2.
            ApiClient.getRetrofit().create(ApiService.class)
                    .getLotteryIssue(params)
                    .compose(ContentResolverQuery.TRANSFORMER)
                    .subscribe(new DetailObserver(this, 2));
        }
    }

    public final void initLottery(LotteryBetRequest params) {
        String token = PreferenceHelper.getInstance().getString("token");
        if (ApiClient.getRetrofit() != null && mView != null && !TextUtils.isEmpty(token)) {
            // initLottery takes tag 0, the lowest of the six.
            ApiClient.getRetrofit().create(ApiService.class)
                    .initLottery(params)
                    .compose(ContentResolverQuery.TRANSFORMER)
                    .subscribe(new DetailObserver(this, 0));
        }
    }

    // Accessors to mView for the request callbacks.
    public static Attachable getView1(DetailPresenter presenter) {
        // Each of the twenty-four getViewN methods returns the same mView with no other logic, so
        // the number a caller picks does not change the result. Callers should expect null when no
        // view is attached, which is the same case the request methods check for.
        return presenter.mView;
    }

    public static Attachable getView2(DetailPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable getView3(DetailPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable getView4(DetailPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable getView5(DetailPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable getView6(DetailPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable getView7(DetailPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable getView8(DetailPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable getView9(DetailPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable getView10(DetailPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable getView11(DetailPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable getView12(DetailPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable getView13(DetailPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable getView14(DetailPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable getView15(DetailPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable getView16(DetailPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable getView17(DetailPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable getView18(DetailPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable getView19(DetailPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable getView20(DetailPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable getView21(DetailPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable getView22(DetailPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable getView23(DetailPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable getView24(DetailPresenter presenter) {
        return presenter.mView;
    }

    /**
     * The CheckPresenter hook is overridden with an empty body, so any position and AppInfo passed
     * in are ignored.
     */
    @Override
    public final void onUpdate(int position, AppInfo info) {
    }
}
