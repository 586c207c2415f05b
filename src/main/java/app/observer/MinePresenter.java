package app.observer;

import com.quanelin.myframe.base.CheckPresenter;
import com.quanelin.myframe.ui.fragment.mine.MineFragment;

import java.util.function.Consumer;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.api.ApiService;
import app.net.ApiClient;
import app.net.BaseObserver;
import app.response.AccountInfoResponse;
import app.response.BalanceResponse;
import app.response.MemberDetailResponse;
import app.rx.ContentResolverQuery;
import app.view.Attachable;
import app.view.FetchCallable;
import login.ResponseObserver;

/** Presenter of the "Mine" tab; ResponseObserver reads its view (the MineFragment) through these. */
public final class MinePresenter extends CheckPresenter {
    // the Mine tab's last replies: profile, wallet balance, account records
    public MemberDetailResponse profile;
    public BalanceResponse wallet;
    public AccountInfoResponse records;

    public void loadProfile() {
        api().getMemberDetail().compose(ContentResolverQuery.transformer).subscribe(show(r -> profile = (MemberDetailResponse) r));
    }

    public void loadWallet() {
        api().getBalance().compose(ContentResolverQuery.transformer).subscribe(show(r -> wallet = (BalanceResponse) r));
    }

    public void loadRecords() {
        api().getAccountInfo().compose(ContentResolverQuery.transformer).subscribe(show(r -> records = (AccountInfoResponse) r));
    }

    /** Keeps a reply and has the tab show what has come in (a 401 signs out as on every screen). */
    private BaseObserver show(Consumer<Object> keep) {
        return new BaseObserver() {
            @Override
            public void onSuccess(Object reply) {
                keep.accept(reply);
                refresh();
            }

            @Override
            public void onFailure(Throwable e, String msg) {
                refresh();
            }
        };
    }

    private void refresh() {
        if (mView != null) {
            ((MineFragment) mView).refreshInfo();
        }
    }

    /** Change line: fetches one OSS line's domain config; ResponseObserver's default type stores it and counts. */
    public void fetchUrl(String url) {
        if (mView == null) return;
        Observable.fromCallable(new FetchCallable(url, 1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(this, 1));
    }

    private static ApiService api() {
        return ApiClient.getRetrofit().create(ApiService.class);
    }

    public static Attachable viewOnUrlError(MinePresenter presenter) {
        return presenter.mView;
    }

    public static Attachable viewOnUrlResponse(MinePresenter presenter) {
        return presenter.mView;
    }
}
