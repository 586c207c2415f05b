/*
 * On any tap, treats the target as a LotteryRecordDialog and opens a betting-record dialog (mode
 * 1) for its lottery type.
 */
package app.ui;

import android.view.View;

import app.lottery.dialog.DismissListener;
import app.lottery.dialog.LotteryRecordDialog;

/** View taps of the lottery dialogs; kind 3: the draw-result dialog opens the betting record. */
public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        LotteryRecordDialog dialog = (LotteryRecordDialog) target;
        // activeDialog stays set once a child is shown, so taps made while it is set open nothing
        // more.
        if (dialog.activeDialog == null) {
            LotteryRecordDialog betting = new LotteryRecordDialog(dialog.context, dialog.lotteryType, 1);
            betting.setOnDismissListener(new DismissListener(1, dialog));
            dialog.activeDialog = betting;
            betting.show();
        }
    }
}
