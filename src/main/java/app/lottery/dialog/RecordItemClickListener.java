/*
 * Shows a toast for a tapped row of a record dialog: mode 0 reads rows as IssueInfo and shows
 * issue and code, and any other mode reads them as BetRecord and shows issue and win or lose
 * result.
 */
package app.lottery.dialog;

import android.view.View;

import app.adapter.OnChildClickListener;
import app.lottery.entity.IssueInfo;
import app.util.ToastUtil;
import betting.BetRecord;
import quickadapter.BaseQuickAdapter;

/** Row tap of the record dialogs: shows the row's draw (mode 0) or the bet's result (mode 1). */
public final class RecordItemClickListener implements OnChildClickListener {
    public final LotteryRecordDialog dialog;
    public final int mode;

    public RecordItemClickListener(LotteryRecordDialog dialog, int mode) {
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public void onChildClick(int position, View view, BaseQuickAdapter adapter) {
        // Looks up the row in the dialog's records by adapter position, so that list must match
        // the adapter's rows.
        Object row = dialog.records.get(position);
        if (mode == 0) {
            // The text is the issue, a colon, then the draw code.
            ToastUtil.show(((IssueInfo) row).getIssue() + ": " + ((IssueInfo) row).getCode());
        } else {
            ToastUtil.show(((BetRecord) row).getIssue() + ": " + ((BetRecord) row).getWinOrLoseResult());
        }
    }
}
