/*
 * Observer for one domain check of a CheckPresenter, tagged with the domain for logging. A 200
 * response goes to handleOssResponse. Any other code, or an error, moves on via advanceOss.
 */
package app.view;

import android.util.Log;

import java.net.HttpURLConnection;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.Response;

import com.quanelin.myframe.base.CheckPresenter;

public final class CheckObserver implements Observer {

  public final String tag;
  public final CheckPresenter presenter;

  @Override
  public void onSubscribe(Disposable d) {}

  @Override
  public void onNext(Object value) {
    // The cast requires each value to be an okhttp Response; anything else throws
    // ClassCastException.
    Response response = (Response) value;

    Log.i("CheckPresenter", "SUCCESS:" + tag);
    Log.i("CheckPresenter", "SUCCESS RESPONSE:" + response);

    // Only code 200 reaches handleOssResponse. Any other code moves on to the next source through
    // advanceOss.
    if (response.code() == HttpURLConnection.HTTP_OK) {
      CheckPresenter.handleOssResponse(presenter, response);
    } else {
      presenter.advanceOss();
    }
  }

  @Override
  public void onError(Throwable e) {
    Log.e("CheckPresenter", "FAILED:" + tag);
    // An error reports a whole progressJump step before moving on, while a non-200 response moves
    // on without reporting progress.
    this.presenter.onUpdate(this.presenter.progressJump, null);
    presenter.advanceOss();
  }

  @Override
  public void onComplete() {}

  public CheckObserver(CheckPresenter presenter, String domain) {
    this.presenter = presenter;
    this.tag = domain;
  }
}
