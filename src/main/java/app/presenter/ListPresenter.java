/*
 * Requests one of three rankings for a TimeAnchorRequest and routes the response to a
 * RankCallback, with a different tag for each ranking. Each method checks for Retrofit, an
 * attached view and a non-empty stored token, and returns without a request if one is missing. It
 * then composes the call with the shared transformer and binds it with the view, cast to
 * LifecycleView, through InstrumentationFormat.bindLifecycle. Finally it subscribes on the
 * returned ObservableWrapper.
 */
package app.presenter;

import android.text.TextUtils;

import io.reactivex.Observable;

import app.api.ApiService;
import app.net.ApiClient;
import app.request.TimeAnchorRequest;
import app.util2.InstrumentationFormat;
import model.AppInfo;
import app.lifecycle.LifecycleView;
import app.rx.ContentResolverQuery;
import prefs.PreferenceHelper;
import app.rx.ObservableWrapper;
import app.view.Attachable;
import com.quanelin.myframe.base.CheckPresenter;

public final class ListPresenter extends CheckPresenter {
    public ListPresenter() {
        super();
    }

    public final void requestConsumptionRank(TimeAnchorRequest request) {
        String token = PreferenceHelper.getInstance().getString("token");
        if (ApiClient.getRetrofit() != null && mView != null && !TextUtils.isEmpty(token)) {
            // getConsumptionRank gets RankCallback tag 0. The tags do not follow method order:
            // requestRankProfit uses 2 and requestContributionRank uses 1, so moving code must
            // keep each tag with its endpoint.
            Observable responseObservable = ApiClient.getRetrofit()
                    .create(ApiService.class)
                    .getConsumptionRank(request)
                    .compose(ContentResolverQuery.TRANSFORMER);
            ((ObservableWrapper) InstrumentationFormat.bindLifecycle((LifecycleView) mView, responseObservable)).subscribe(new RankCallback(this, 0));
        }
    }

    public final void requestRankProfit(TimeAnchorRequest request) {
        String token = PreferenceHelper.getInstance().getString("token");
        // A missing token, a null Retrofit or a detached view skips the request, and no
        // RankCallback is created.
        if (ApiClient.getRetrofit() != null && mView != null && !TextUtils.isEmpty(token)) {
            Observable responseObservable = ApiClient.getRetrofit()
                    .create(ApiService.class)
                    .getRankProfit(request)
                    .compose(ContentResolverQuery.TRANSFORMER);
            ((ObservableWrapper) InstrumentationFormat.bindLifecycle((LifecycleView) mView, responseObservable)).subscribe(new RankCallback(this, 2));
        }
    }

    public final void requestContributionRank(TimeAnchorRequest request) {
        String token = PreferenceHelper.getInstance().getString("token");
        if (ApiClient.getRetrofit() != null && mView != null && !TextUtils.isEmpty(token)) {
            // Contribution ranking is tag 1, even though it is the third request method in the
            // class.
            Observable responseObservable = ApiClient.getRetrofit()
                    .create(ApiService.class)
                    .getContributionRank(request)
                    .compose(ContentResolverQuery.TRANSFORMER);
            ((ObservableWrapper) InstrumentationFormat.bindLifecycle((LifecycleView) mView, responseObservable)).subscribe(new RankCallback(this, 1));
        }
    }

    // Accessors to mView for the request callbacks.
    public static Attachable getView1(ListPresenter presenter) {
        // All six accessors return the same mView and differ only in name.
        return presenter.mView;
    }

    public static Attachable getView2(ListPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable getView3(ListPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable getView4(ListPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable getView5(ListPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable getView6(ListPresenter presenter) {
        return presenter.mView;
    }

    /**
     * The CheckPresenter update hook is left empty, so position and AppInfo updates are ignored.
     */
    @Override
    public final void onUpdate(int position, AppInfo info) {
    }
}
