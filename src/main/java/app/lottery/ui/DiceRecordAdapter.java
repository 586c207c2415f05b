/*
 * RecordAdapterBase calls convert once per shown row, and this adapter fills the row's views by id
 * in the layout passed to the constructor.
 */
package app.lottery.ui;

import android.content.Context;

import java.util.List;

import app.adapter.RecordAdapterBase;
import betting.BetRecord;
import ekrlri.cvgonf.npqiyu.R;
import quickadapter.BaseViewHolder;

/** Betting records: issue, cost and the win or lose text. */
public final class DiceRecordAdapter extends RecordAdapterBase {
    public final int mode;

    public DiceRecordAdapter(int layoutResId, int mode, Context context, List data) {
        super(data, layoutResId);
        this.mode = mode;
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        // The data list must hold only BetRecord items, or this cast throws.
        BetRecord record = (BetRecord) item;
        helper.setText(R.id.tvDrawingPeriod, record.getIssue());
        // String.valueOf gives the cost's default Java text, with no currency or rounding applied.
        helper.setText(R.id.betAmount, String.valueOf(record.getCost()));
        helper.setText(R.id.type, record.getWinOrLoseResult());
    }
}
