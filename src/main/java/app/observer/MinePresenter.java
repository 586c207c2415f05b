package app.observer;

import com.quanelin.myframe.base.CheckPresenter;

import app.api.ApiService;
import app.net.ApiClient;
import app.rx.ContentResolverQuery;
import app.view.Attachable;

/** Presenter of the "Mine" tab; ResponseObserver reads its view (the MineFragment) through these. */
public final class MinePresenter extends CheckPresenter {
    // the Mine tab's last replies: profile, wallet balance, account records
    public Object profile;
    public Object wallet;
    public Object records;

    public void loadProfile() {
        api().getMemberDetail().compose(ContentResolverQuery.transformer).subscribe(r -> profile = r, e -> { });
    }

    public void loadWallet() {
        api().getBalance().compose(ContentResolverQuery.transformer).subscribe(r -> wallet = r, e -> { });
    }

    public void loadRecords() {
        api().getAccountInfo().compose(ContentResolverQuery.transformer).subscribe(r -> records = r, e -> { });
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
