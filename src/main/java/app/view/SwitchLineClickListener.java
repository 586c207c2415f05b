package app.view;

import android.view.View;

import app.dispatch.EventBus;

import event.LogEvent;

public final class SwitchLineClickListener implements View.OnClickListener {
  public final int action;
  public final BaseMvpActivity activity;

  @Override public void onClick(View view) {
    int r = action;
    BaseMvpActivity baseMvpActivity = this.activity;
    switch (r) {
      case 0:
        EventBus.getDefault()
          .post(new LogEvent(SwitchLineClickListener.class.getName() + " - clickedCancel"));
        // Cancel only logs and closes the dialog, and lineSwitched stays unchanged.
        baseMvpActivity.switchLineDialog.dismiss();
        return;
      default:
        // Set first, so showSwitchLineDialog ignores calls until onResult clears it. Then the URL
        // is reset and the activity restarts.
        baseMvpActivity.lineSwitched = true;
        baseMvpActivity.resetPresenter.resetUrl();
        baseMvpActivity.switchLineDialog.dismiss();
        baseMvpActivity.switchLineDialog.dismiss();
        baseMvpActivity.restart();
    }
  }

  public SwitchLineClickListener(BaseMvpActivity baseMvpActivity, int i) {
    this.action = i;
    this.activity = baseMvpActivity;
  }
}
