/*
 * Clears state when a dialog closes: modes 0 and 1 drop a LotteryRecordDialog's activeDialog
 * reference, and any other mode empties a RecordCache's item list.
 */
package app.lottery.dialog;

import android.content.DialogInterface;

import app.widget.RecordCache;

public final class DismissListener implements DialogInterface.OnDismissListener {
	public final int mode;
	public final Object target;

	@Override
	public void onDismiss(DialogInterface dialogInterface) {
		switch (mode) {
			case 0:
				((LotteryRecordDialog) target).activeDialog = null;
				break;
			case 1:
				((LotteryRecordDialog) target).activeDialog = null;
				break;
			default:
				((RecordCache) target).items.clear();
				break;
		}
	}

	public DismissListener(int mode, Object target) {
		this.mode = mode;
		this.target = target;
	}
}
