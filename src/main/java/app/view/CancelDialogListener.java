/*
 * Posts a log event naming this class when a dialog is cancelled; the switch-line dialog uses it.
 */
package app.view;

import android.content.DialogInterface;

import app.dispatch.EventBus;

import event.LogEvent;

public final class CancelDialogListener implements DialogInterface.OnCancelListener {

  @Override
  public void onCancel(DialogInterface dialog) {
    EventBus.getDefault()
        .post(new LogEvent(CancelDialogListener.class.getName() + " - canceled dialog"));
  }
}
