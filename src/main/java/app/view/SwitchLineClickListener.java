/*
 * Click listener for the switch-line dialog buttons. Action 0 logs the cancel and dismisses the
 * dialog. Any other action marks the line switched, resets the URL through the reset presenter,
 * dismisses the dialog and restarts the activity.
 */
package app.view;

import android.view.View;

import app.dispatch.EventBus;

import event.LogEvent;

public final class SwitchLineClickListener implements View.OnClickListener {
  public final int action;
  public final BaseMvpActivity activity;

  @Override public void onClick(View view) {
    switch (action) {
      case 0:
        EventBus.getDefault()
          .post(new LogEvent(SwitchLineClickListener.class.getName() + " - clickedCancel"));
        activity.switchLineDialog.dismiss();
        return;
      default:
        // Set first, so showSwitchLineDialog stays silent until onResult clears it.
        activity.lineSwitched = true;
        activity.resetPresenter.resetUrl();
        activity.switchLineDialog.dismiss();
        activity.switchLineDialog.dismiss();
        activity.restart();
    }
  }

  public SwitchLineClickListener(BaseMvpActivity activity, int action) {
    this.action = action;
    this.activity = activity;
  }
}
