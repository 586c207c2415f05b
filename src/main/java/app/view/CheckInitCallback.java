/*
 * Handles the result of one init request for a CheckPresenter. On success it logs the request URL
 * and the app info, then reports progress 120 with that info. On failure it logs and reports a
 * share of progressJump with no info, then calls testEncryptedYuming.
 */
package app.view;

import android.util.Log;

import app.net.BaseObserver;
import app.request.VersionInfo;

import com.quanelin.myframe.base.CheckPresenter;

import model.AppInfo;

public final class CheckInitCallback extends BaseObserver {

  public final VersionInfo presenterRequest;
  public final CheckPresenter presenter;

  @Override public void onSuccess(Object value) {
    AppInfo appInfo = (AppInfo) value;

    String msg = "OK" + appInfo;
    Log.i("CheckPresenter", "Init - SUCCESS:" + presenterRequest.getUrl());
    Log.i("CheckPresenter", msg);

    presenter.onUpdate(120, appInfo);
  }

  @Override public void onFailure(Throwable e, String errorMsg) {
    String msg = "NOT OK" + errorMsg;
    Log.e("CheckPresenter", "Init - FAIL:" + presenterRequest.getUrl());
    Log.e("CheckPresenter", msg);

    // The share is progressJump over the URL count, for example 30 / 3 = 10.
    presenter.onUpdate(presenter.progressJump / presenter.urls.size(), null);
    presenter.testEncryptedYuming();
  }

  public CheckInitCallback(CheckPresenter presenter, VersionInfo task) {
    this.presenter = presenter;
    presenterRequest = task;
  }
}
