/*
 * Drives the hot list screen with three separate requests: banners, hot data and one filtered
 * video page. Each request goes through ApiService and ContentResolverQuery.TRANSFORMER and is
 * answered by a Delivery tagged with its kind. Delivery casts mView to HotFragment and calls the
 * matching show method, or httpError on failure. Every entry point does nothing when Retrofit is
 * not built or no view is attached. Each callback checks mView again because the view can detach
 * while a request is in flight.
 */
package presenter;

import com.quanelin.myframe.base.CheckPresenter;
import com.quanelin.myframe.ui.fragment.home.HotFragment;

import app.api.ApiService;
import app.net.ApiClient;
import app.net.BaseObserver;
import app.request.FilterRequest;
import app.response.BannerResponse;
import app.response.HotDataResponse;
import app.response.VideoListResponse;
import app.rx.ContentResolverQuery;

/** Presenter of the hot list: banners on refresh, hot data after the list reset, one video page per loadPage. */
public final class HotPresenter extends CheckPresenter {

    public final void startRefresh() {
        // Nothing is queued, so a call made before Retrofit exists is simply lost.
        if (ApiClient.getRetrofit() == null || mView == null) {
            return;
        }
        ApiClient.getRetrofit().create(ApiService.class).getBanners()
                .compose(ContentResolverQuery.TRANSFORMER).subscribe(new Delivery(0));
    }

    public final void resetList() {
        if (ApiClient.getRetrofit() == null || mView == null) {
            return;
        }
        ApiClient.getRetrofit().create(ApiService.class).getHotData()
                .compose(ContentResolverQuery.TRANSFORMER).subscribe(new Delivery(1));
    }

    public final void loadPage(FilterRequest request) {
        if (ApiClient.getRetrofit() == null || mView == null) {
            return;
        }
        ApiClient.getRetrofit().create(ApiService.class).getVideoList(request)
                .compose(ContentResolverQuery.TRANSFORMER).subscribe(new Delivery(2));
    }

    /** Hands a reply to the attached HotFragment by kind (0 banners, 1 hot data, 2 video page). */
    final class Delivery extends BaseObserver {
        /**
         * Picks the show method in onSuccess: 0 for banners, 1 for hot data, anything else for the
         * video page.
         */
        final int kind;

        Delivery(int kind) {
            this.kind = kind;
        }

        @Override
        public void onFailure(Throwable e, String errorDesc) {
            if (mView != null) {
                ((HotFragment) mView).httpError(errorDesc);
            }
        }

        @Override
        public void onSuccess(Object baseResponse) {
            if (mView == null) {
                return;
            }
            HotFragment view = (HotFragment) mView;
            if (kind == 0) {
                view.showBanners((BannerResponse) baseResponse);
            } else if (kind == 1) {
                view.showHotData((HotDataResponse) baseResponse);
            } else {
                // Any kind other than 0 or 1 ends up here, so a new request kind needs its own
                // branch before this else.
                view.showPage((VideoListResponse) baseResponse);
            }
        }
    }
}
