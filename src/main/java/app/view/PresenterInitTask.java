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

  /**
   * Every mode calls initFromPresenter in the same way. mode only tells instances apart.
   */
  @Override public void run() {
    int currentMode = mode;
    VersionInfo versionInfo = this.request;
    CheckPresenter checkPresenter = this.presenter;
    switch (currentMode) {
      case 0:
        checkPresenter.initFromPresenter(versionInfo);
        return;
      default:
        checkPresenter.initFromPresenter(versionInfo);
    }
  }

  public PresenterInitTask(CheckPresenter checkPresenter, VersionInfo apiRquest, int mode) {
    this.mode = mode;
    this.presenter = checkPresenter;
    this.request = apiRquest;
  }
}
