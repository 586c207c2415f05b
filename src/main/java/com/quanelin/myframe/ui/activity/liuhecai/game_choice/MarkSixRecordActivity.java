/*
 * Shows one of four Mark Six lists chosen by the MODE extra, which indexes TITLES and must
 * therefore be 0 to 3. initPresenters picks the presenter from the mode, and setupListeners sends
 * the matching request. One of the callbacks below then answers: onNotices, onBetRecords, onRules
 * or onRecordError. Each success goes through show into a LotteryChoiceAdapter whose view type
 * marks the row kind, and each failure becomes a toast.
 */
package com.quanelin.myframe.ui.activity.liuhecai.game_choice;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.lottery.model.DataDto;
import app.lottery.model.ListDataResponse;
import app.lottery.model.PageResponse;
import app.lottery.model.SingleDataResponse;
import app.lottery.presenter.DetailPresenter;
import app.lottery.presenter.NoticePresenter;
import app.lottery.presenter.ResultPresenter;
import app.lottery.ui.LotteryChoiceAdapter;
import app.lottery.view.MarkSixRecordView;
import app.request.PagedLotteryRequest;
import app.request.RuleRequest;
import app.view.BaseMvpActivity;
import com.quanelin.myframe.ui.fragment.liuhecai.EveryColorFragment;
import base.BaseActivity;
import ekrlri.cvgonf.npqiyu.R;

/**
 * Mark Six lists opened from the game-choice screen's action menu; MODE 0: issue notices, 1: my bet
 * records, 2: the rules of each play, 3: the issues' trend tabs (EveryColorFragment).
 */
public class MarkSixRecordActivity extends BaseActivity implements MarkSixRecordView {
    public static final String[] TITLES = {"开奖公告", "投注记录", "玩法规则", "走势图"};
    public EveryColorFragment colours;
    public RecyclerView rvRecords;
    public int mode;
    public int lotteryId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mark_six_record;
    }

    @Override
    public void initPresenters() {
        BaseMvpActivity.initPresenters();
        mode = getIntent().getIntExtra("MODE", 0);
        // Modes 0 and 3 both use NoticePresenter, mode 1 uses ResultPresenter, and any other mode
        // uses DetailPresenter. The casts in setupListeners depend on this mapping.
        presenter = mode == 0 || mode == 3 ? new NoticePresenter() : mode == 1 ? new ResultPresenter() : new DetailPresenter();
    }

    @Override
    public void setupListeners() {
        setTitle(TITLES[mode]);
        rvRecords = findViewById(R.id.rvRecords);
        lotteryId = getIntent().getIntExtra("LOTTERY_ID", 0);
        showLoading();
        // Rules are not paged, so mode 2 sends a RuleRequest and returns before the paged request
        // is built.
        if (mode == 2) {
            RuleRequest request = new RuleRequest();
            request.setLotteryId(lotteryId);
            ((DetailPresenter) presenter).fetchDetail(request);
            return;
        }
        PagedLotteryRequest request = new PagedLotteryRequest();
        request.setLotteryId(lotteryId);
        request.setPageNum(1);
        // Only the first 50 rows are asked for, and there is no further paging on this screen.
        request.setPageSize(50);
        if (mode == 3) {
            colours = new EveryColorFragment();
            // commitNow attaches the trend fragment over the content at once, so colours is ready
            // when the notices arrive.
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, colours).commitNow();
        }
        // Mode 2 has already returned, so this branch serves modes 0 and 3 with the same notices
        // request.
        if (mode != 1) {
            ((NoticePresenter) presenter).fetchNotices(request);
        } else {
            ((ResultPresenter) presenter).fetchResults(request);
        }
    }

    /**
     * Clears loading in every case, then shows either the rows under the given view type or the
     * message as a toast.
     */
    private void show(boolean success, String msg, List rows, int viewType) {
        hideLoading();
        if (success) {
            rvRecords.setAdapter(new LotteryChoiceAdapter(rows, viewType));
        } else {
            showToast(msg);
        }
    }

    @Override
    public void onNotices(SingleDataResponse notices) {
        // With the trend fragment present, successful notices go to it instead of the list. A
        // failure still reaches show and becomes a toast.
        if (colours != null && notices.isSuccess()) {
            hideLoading();
            colours.show(notices.getData().getData());
            return;
        }
        // View type 25 is used for notices, 24 for bet records and 23 for rules.
        show(notices.isSuccess(), notices.getMsg(), notices.isSuccess() ? notices.getData().getData() : null, 25);
    }

    @Override
    public void onBetRecords(PageResponse records) {
        show(records.isSuccess(), records.getMsg(), records.isSuccess() ? records.getData().getData() : null, 24);
    }

    @Override
    public void onRules(ListDataResponse rules) {
        List<String> texts = new ArrayList<>();
        if (rules.isSuccess()) {
            for (DataDto rule : rules.getDataDTOS()) {
                // Each rule becomes one row with the method in bold, followed by a line break and
                // its text.
                texts.add("<b>" + rule.getMethod() + "</b><br>" + rule.getRule());
            }
        }
        // On failure texts stays empty, and show uses only the message.
        show(rules.isSuccess(), rules.getMsg(), texts, 23);
    }

    @Override
    public void onRecordError(String error) {
        hideLoading();
        showToast(error);
    }
}
