/*
 * Fetches the recharge log only when three conditions hold: a Retrofit instance exists, a view is
 * attached, and a login token is saved in preferences. If any of them fails, it does nothing and
 * reports nothing. The reply goes to a MineResultObserver built with this presenter and the number
 * 8. The four static accessors each return the inherited mView for callback code.
 */
package app.payment;

import android.text.TextUtils;

import io.reactivex.Observable;

import app.api.ApiService;
import model.AppInfo;
import app.dispose.AutoDisposeObservable;
import app.net.ApiClient;
import app.request.RechargeLogRequest;
import app.rx.ContentResolverQuery;
import prefs.PreferenceHelper;
import app.util2.InstrumentationFormat;
import app.lifecycle.LifecycleView;
import app.view.Attachable;

import com.quanelin.myframe.base.CheckPresenter;
import app.observer.MineResultObserver;

/* 仅在已保存登录令牌且视图存在时发起请求 */
public final class TokenPresenter extends CheckPresenter {

    public final void requestWithToken(RechargeLogRequest request) {
        String tk = PreferenceHelper.getInstance().getString("token");
        // TextUtils.isEmpty is true for both null and a zero-length string, so a null token blocks
        // the request just as an empty one does.
        if(null != ApiClient.getRetrofit() && null != mView && !TextUtils.isEmpty(tk)){
            Observable ob = ApiClient.getRetrofit().create(ApiService.class).getRechargeLog(request)
                    .compose(ContentResolverQuery.transformer);
            ((AutoDisposeObservable) InstrumentationFormat.attach((LifecycleView) mView, ob))
                    .subscribe(new MineResultObserver(this, 8));
        }
    }

    /* 以下方法供回调类读取 mView */
    public static Attachable viewOnSuccess(TokenPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable viewToCheckOnFailure(TokenPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable viewToCheckOnSuccess(TokenPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable viewOnFailure(TokenPresenter presenter) {
        return presenter.mView;
    }

    @Override
    public final void onUpdate(int type, AppInfo bean) {

    }
}
