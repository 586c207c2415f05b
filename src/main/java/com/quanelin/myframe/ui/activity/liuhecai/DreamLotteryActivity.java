/*
 * Runs one lottery screen on top of CountdownHost's countdowns. setupListeners reads LOTTERY_ID
 * into the shared request and asks the DetailPresenter for init. onLotteryInit fills the play grid
 * and starts the issue countdowns. Taps on cells toggle entries in picks, and placeBet copies them
 * into the request. When the close countdown ends, a fresh issue is requested, and onLotteryIssue
 * restarts the countdowns. The presenter is always a DetailPresenter, and each on… callback below
 * is its answer to one of these requests.
 */
package com.quanelin.myframe.ui.activity.liuhecai;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.lottery.dialog.CountdownHost;
import app.lottery.dialog.LotteryRecordDialog;
import app.lottery.entity.IssueInfo;
import app.lottery.entity.MethodDataModel;
import app.lottery.model.DataDto;
import app.lottery.ui.LotteryChoiceAdapter;
import app.presenter.DetailPresenter;
import app.request.LotteryBetRequest;
import app.result.IssueResponse;
import app.result.LotteryInitResult;
import app.result.PageResult;
import app.result.RulesResponse;
import app.view.BaseMvpActivity;
import ekrlri.cvgonf.npqiyu.R;
import model.BetInfo;
import model.GameDataDTO;

/**
 * The in-room lottery (LOTTERY_ID): the open issue with its close countdown, the cells of its play,
 * the bet, the rules, and the draw and bet records (LotteryRecordDialog).
 */
public class DreamLotteryActivity extends CountdownHost {
    /**
     * One request object is shared by init, rules, issue and bet calls, so the lottery type set in
     * setupListeners carries into every later call.
     */
    public final LotteryBetRequest request = new LotteryBetRequest();
    /**
     * The info strings of the selected cells, in tap order, with no duplicates because a second
     * tap removes the entry.
     */
    public final List<String> picks = new ArrayList<>();
    public int lotteryType;
    /**
     * Holds the play method of the first play from init; it stays empty until init succeeds.
     */
    public String method = "";
    public RecyclerView rvPlays;
    public EditText edtAmount;
    public TextView btnBet;
    public TextView tvRules;

    @Override
    public int getLayoutId() {
        return R.layout.activity_dream_lottery;
    }

    @Override
    public void initPresenters() {
        // The base setup runs first, then the presenter is replaced with the DetailPresenter that
        // every cast in this class expects.
        BaseMvpActivity.initPresenters();
        presenter = new DetailPresenter();
    }

    @Override
    public void setupListeners() {
        timeText = findViewById(R.id.tvTime);
        countdownText = findViewById(R.id.tvCountdown);
        periodText = findViewById(R.id.tvPeriod);
        rvPlays = findViewById(R.id.rvPlays);
        edtAmount = findViewById(R.id.edtAmount);
        btnBet = findViewById(R.id.btnBet);
        tvRules = findViewById(R.id.tvRules);
        // A missing extra gives 0.
        lotteryType = getIntent().getIntExtra("LOTTERY_ID", 0);
        request.setLotteryType(lotteryType);
        btnBet.setOnClickListener(v -> placeBet());
        tvRules.setOnClickListener(v -> ((DetailPresenter) presenter).requestLotteryRuleInfo(request));
        findViewById(R.id.tvRecords).setOnClickListener(v -> new LotteryRecordDialog(this, lotteryType, 0).show());
        // The loading state is cleared in onLotteryInit or onLotteryError.
        showLoading();
        ((DetailPresenter) presenter).initLottery(request);
    }

    public final void placeBet() {
        String amount = edtAmount.getText().toString();
        // Picks are checked before the amount, and the amount must be a positive whole number, for
        // example "0" is rejected.
        if (picks.isEmpty() || amount.isEmpty() || Integer.parseInt(amount) <= 0) {
            showToast("请选择投注号码并输入金额");
            return;
        }
        // A copy of picks is handed over, so clearing picks after a successful bet leaves the sent
        // request unchanged.
        request.setBet(method, new ArrayList<>(picks), Integer.parseInt(amount));
        showLoading();
        ((DetailPresenter) presenter).placeLotteryBet(request);
    }

    private void showIssue(IssueInfo issue) {
        periodKey = issue.getIssue();
        periodText.setText("距离" + periodKey + "期");
        // Both countdowns start from the issue's same countdown value.
        startCloseCountdown(issue.getCountdown());
        startLockCountdown(issue.getCountdown());
    }

    @Override
    public void onLotteryInit(LotteryInitResult result) {
        hideLoading();
        if (!result.isSuccess()) {
            showToast(result.getMsg());
            return;
        }
        // Assumes at least one play method and at least one data entry in it, since only get(0) is
        // read.
        limitSeconds = result.getData().getBase().getLimitSeconds();
        MethodDataModel play = result.getData().getMethodDataModels().get(0);
        method = play.getMethod();
        List<BetInfo> cells = ((GameDataDTO) play.getDataDTOS().get(0)).getGameModels();
        LotteryChoiceAdapter adapter = new LotteryChoiceAdapter(cells, 21);
        // A tap toggles the cell: remove returns false for a new cell, so it is added. For
        // example, tapping "05" twice leaves picks without it, and the view is unselected.
        adapter.onItemClickListener = (position, view, a) -> {
            String info = cells.get(position).getInfo();
            if (!picks.remove(info)) {
                picks.add(info);
            }
            view.setSelected(picks.contains(info));
        };
        rvPlays.setAdapter(adapter);
        showIssue(result.getData().getIssuevo());
    }

    @Override
    public void onLotteryBet(PageResult result) {
        hideLoading();
        showToast(result.isSuccess() ? "投注成功" : result.getMsg());
        if (result.isSuccess()) {
            // Only a successful bet clears the picks, so after a failure the same selection can be
            // sent again.
            picks.clear();
            rvPlays.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onLotteryIssue(IssueResponse result) {
        if (result.isSuccess()) {
            showIssue(result.getData());
        }
    }

    @Override
    public void onLotteryRules(RulesResponse result) {
        StringBuilder text = new StringBuilder();
        // Each rule becomes a "method: rule" line. trim drops the last newline, so two rules read
        // "A: x" and "B: y" on two lines.
        for (DataDto rule : result.getData()) {
            text.append(rule.getMethod()).append(": ").append(rule.getRule()).append('\n');
        }
        tvRules.setText(text.toString().trim());
    }

    @Override
    public void onLotteryError(String error) {
        hideLoading();
        showToast(error);
    }

    @Override
    public void refreshViews() {
        btnBet.setEnabled(closed);
    }

    @Override
    public void onCloseElapsed() {
        // The old timer is cancelled before the next issue is requested, so two countdowns never
        // run at once.
        if (timer != null) {
            timer.cancel();
        }
        ((DetailPresenter) presenter).requestLotteryIssue(request);
    }
}
