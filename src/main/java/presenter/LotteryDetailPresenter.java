/*
 * Loads one page of a lottery's issue history for the RecordView attached as mView. The
 * LotteryRequest is sent through ApiService and the shared ContentResolverQuery transformer. A
 * call is dropped when Retrofit or the view is missing. The result or error is passed on only if a
 * view is still attached when it arrives.
 */
package presenter;

import com.quanelin.myframe.base.CheckPresenter;

import app.api.ApiService;
import app.lottery.view.RecordView;
import app.net.ApiClient;
import app.net.BaseObserver;
import app.request.LotteryRequest;
import app.response.RecordResult;
import app.rx.ContentResolverQuery;

/** Presenter of the lottery detail list: one page of the issue history per call. */
public final class LotteryDetailPresenter extends CheckPresenter {

    public final void loadLotteries(LotteryRequest request) {
        // Without Retrofit or a view the request is not sent at all, and nothing retries it later.
        if (ApiClient.getRetrofit() == null || mView == null) {
            return;
        }
        ApiClient.getRetrofit().create(ApiService.class).getLotteryIssueHistory(request)
                .compose(ContentResolverQuery.TRANSFORMER)
                .subscribe(new BaseObserver() {
                    @Override
                    public void onFailure(Throwable e, String errorDesc) {
                        if (mView != null) {
                            ((RecordView) mView).httpError(errorDesc);
                        }
                    }

                    @Override
                    public void onSuccess(Object baseResponse) {
                        // The reply is cast to RecordResult, so the API call must yield that type.
                        if (mView != null) {
                            ((RecordView) mView).onRecordResult((RecordResult) baseResponse);
                        }
                    }
                });
    }
}
