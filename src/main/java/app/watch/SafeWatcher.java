/*
 * Rx observer of a safe box request. On failure it stops the fragment's loading spinner, and on
 * success it hands the reply to the fragment as a SafeDetailResponse, each only while the
 * presenter still holds a view.
 */
package app.watch;

import app.bean.SafeDetailResponse;
import app.net.BaseObserver;
import app.observer.SafeDetailPresenter;
import com.quanelin.myframe.ui.fragment.mine.SafeDetailFragment;

/** Observer of SafeDetailPresenter's safe box log request (type 28): the reply goes to SafeDetailFragment while it is attached. */
public final class SafeWatcher extends BaseObserver {
    public final SafeDetailPresenter owner;
    public final int type;

    public SafeWatcher(SafeDetailPresenter owner, int type) {
        this.owner = owner;
        this.type = type;
    }

    @Override
    public void onFailure(Throwable e, String errorMsg) {
        // The view is fetched again for the cast rather than kept, and the null check stops a
        // reply that arrives after detach from reaching the fragment.
        if (SafeDetailPresenter.viewForFailure(owner) != null) {
            ((SafeDetailFragment) SafeDetailPresenter.viewForFailure(owner)).dismissLoading();
        }
    }

    @Override
    public void onSuccess(Object value) {
        if (SafeDetailPresenter.viewForSuccess(owner) != null) {
            ((SafeDetailFragment) SafeDetailPresenter.viewForSuccess(owner)).showData((SafeDetailResponse) value);
        }
    }
}
