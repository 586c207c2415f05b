/*
 * Loads one page of wheel spin records and shows them as plain text, one line per record. The
 * wheel comes from the constructor and the history kind from historyType, which a subclass
 * overrides. Both go into the request, and historyType also picks which presenter is built and how
 * each line reads.
 */
package com.quanelin.myframe.ui.fragment.room.wheel;

import android.widget.TextView;

import app.lifecycle.ContentSink;
import app.request.WheelRequest;
import app.turntable.TurntableResponse;
import app.view.BaseMvpFragment;
import app.wheel.TurntableDetailPresenter;
import app.wheel.TurntableMyPresenter;
import com.quanelin.myframe.base.CheckPresenter;
import ekrlri.cvgonf.npqiyu.R;

/** Winners page of TurntableRecordFragment (tabType: the wheel); MineResultObserver hands it the loaded records. */
public class TurntableDetailFragment extends BaseMvpFragment<CheckPresenter> implements ContentSink {
    public int tabType;
    public TurntableResponse data;
    public TextView recordsText;

    public TurntableDetailFragment(int tabType) {
        this.tabType = tabType;
    }

    /** History type asked: 0 every winner, 1 the caller's own spins. */
    public int historyType() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.wheel_fragment_records;
    }

    @Override
    public void initData() {
        // A presenter that is already set is kept.
        if (presenter == null) {
            presenter = historyType() == 0 ? new TurntableDetailPresenter() : new TurntableMyPresenter();
        }
    }

    @Override
    public void initViews() {
        // The layout's root is itself the TextView.
        recordsText = (TextView) rootView;
        WheelRequest request = new WheelRequest();
        request.setType(historyType());
        request.setWheelType(tabType);
        request.setPageNum(1);
        request.setPageSize(20);
        if (historyType() == 0) {
            ((TurntableDetailPresenter) presenter).loadHistory(request);
        } else {
            ((TurntableMyPresenter) presenter).loadHistory(request);
        }
    }

    public void showData(TurntableResponse data) {
        this.data = data;
        StringBuilder sb = new StringBuilder();
        if (data.data != null) {
            for (TurntableResponse.Row row : data.data) {
                // Shared history lines start with the winner's name, while own history lines start
                // with the cost as a minus amount. Both end with the prize and +amount, for
                // example "-10 X +5".
                sb.append(historyType() == 0 ? row.name + " " : "-" + row.cost + " ").append(row.prize).append(" +").append(row.amount).append('\n');
            }
        }
        recordsText.setText(sb);
    }
}
