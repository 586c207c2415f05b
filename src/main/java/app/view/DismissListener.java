/*
 * Cancel listener that makes the owner screen reload its data through initData.
 */
package app.view;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnCancelListener {
  public final BaseActivity owner;

  @Override public void onCancel(DialogInterface di) {
    owner.initData();
  }

  public DismissListener(BaseActivity baseMvpActivity) {
    this.owner = baseMvpActivity;
  }
}
