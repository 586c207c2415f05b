/*
 * Presenter that requests a page of the live video list and passes the reply to the attached
 * FollowView. The request goes through ApiService and the shared transformer. It is then bound to
 * the view before subscribing, so a success reaches onListLoaded and a failure reaches httpError.
 */
package follow;

import io.reactivex.Observable;

import app.api.ApiService;
import app.net.ApiClient;
import app.net.BaseObserver;
import app.request.FilterRequest;
import app.response.VideoListResponse;
import app.rx.ContentResolverQuery;
import app.util2.InstrumentationFormat;
import contract.FollowView;
import model.AppInfo;

import com.quanelin.myframe.base.CheckPresenter;

/** Loads a page of the follow (live video) list for a FollowView. */
public final class FollowPresenter extends CheckPresenter {

    /** Does nothing without Retrofit or an attached view; errors go to httpError. */
    public final void loadData(FilterRequest request) {
        // No request starts and no view method is called in either case, so the view gets no error
        // either.
        if (ApiClient.getRetrofit() == null || mView == null) {
            return;
        }
        // The view is captured once, so both callbacks use the view that was attached when the
        // request started.
        FollowView view = (FollowView) mView;
        Observable observable = ApiClient.getRetrofit().create(ApiService.class).getVideoList(request)
                .compose(ContentResolverQuery.transformer);
        InstrumentationFormat.bind(view, observable).subscribe(new BaseObserver() {
            @Override
            public void onSuccess(Object response) {
                // The reply is cast to VideoListResponse; any other type throws here.
                view.onListLoaded((VideoListResponse) response);
            }

            @Override
            public void onFailure(Throwable e, String msg) {
                view.httpError(msg);
            }
        });
    }

    /**
     * Update notifications are ignored by this presenter.
     */
    @Override
    public final void onUpdate(int type, AppInfo bean) {
    }
}
