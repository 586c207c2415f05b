/*
 * Start-screen check presenter that forwards update results to CheckActivity. Its static getters
 * expose the attached view, mView, to InvitationCallback, which null-checks the result before
 * casting it.
 */
package app.ui.start;

import com.quanelin.myframe.ui.activity.start.CheckActivity;

import model.AppInfo;

import contract.CheckContract;

import app.view.Attachable;

public final class CheckPresenter extends com.quanelin.myframe.base.CheckPresenter {

    /**
     * This getter and every one below return presenter.mView unchanged. The different names do not
     * select different views.
     */
    public static Attachable getPromoView(CheckPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable getLoginView(CheckPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable getStartView(CheckPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable getFailureView(CheckPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable getRetryView(CheckPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable getErrorView(CheckPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable getSuccessView(CheckPresenter presenter) {
        return presenter.mView;
    }

    public static Attachable getNoticeView(CheckPresenter presenter) {
        return presenter.mView;
    }

    /**
     * Casts the attached view to CheckActivity, so this presenter works only while that activity
     * is its view. mode and appInfo are passed through untouched.
     */
    @Override
    public final void onUpdate(int mode, AppInfo appInfo) {
        ((CheckActivity)(CheckContract) mView).handleCheckResult(mode, appInfo);
    }
}
