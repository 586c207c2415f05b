package app.ui.start;

import com.quanelin.myframe.ui.activity.start.CheckActivity;

import model.AppInfo;

import contract.CheckContract;

import view.BaseView;

/**
 * Presenter for the start check screen; update results go straight to CheckActivity.
 */
public final class CheckPresenter extends com.quanelin.myframe.base.UpdatePresenter {

    /**
     * All eight static getters return the same mView, possibly null; they differ only in name.
     */
    public static BaseView getPromoView(CheckPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getLoginView(CheckPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getStartView(CheckPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getFailureView(CheckPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getRetryView(CheckPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getErrorView(CheckPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getSuccessView(CheckPresenter presenter) {
        return presenter.mView;
    }

    public static BaseView getNoticeView(CheckPresenter presenter) {
        return presenter.mView;
    }

    /**
     * The view must be a CheckActivity, or this cast throws ClassCastException.
     */
    @Override
    public final void onUpdate(int mode, AppInfo appInfo) {
        ((CheckActivity)(CheckContract) mView).handleCheckResult(mode, appInfo);
    }
}
