/*
 * Runnable that passes its request to the presenter's initFromPresenter when run. Both mode
 * branches make that same call, so mode does not change what happens.
 */
package app.view;

import app.request.VersionInfo;

import com.quanelin.myframe.base.CheckPresenter;

/**
 * Runs {@code initFromPresenter} of a {@link CheckPresenter} for one request.
 */

public final class PresenterInitTask implements Runnable {
  public final VersionInfo request;
  public final CheckPresenter presenter;
  public final int mode;

  @Override public void run() {
    switch (mode) {
      case 0:
        presenter.initFromPresenter(request);
        return;
      default:
        presenter.initFromPresenter(request);
    }
  }

  public PresenterInitTask(CheckPresenter presenter, VersionInfo request, int mode) {
    this.mode = mode;
    this.presenter = presenter;
    this.request = request;
  }
}
