/*
 * Builds a bet request from the intent extras (lottery id, method, type, unit amount and the
 * serialized list of picks), shows it as a one-line summary and counts down to the draw. The
 * submit button shows loading and hands the request to LotteryPresenter. On success,
 * onGameResultLoaded closes the screen with RESULT_OK; otherwise it toasts the server message, and
 * onRequestError hides loading and toasts. A lottery reload that reports a positive countdown
 * restarts the timer, and onDestroy cancels it.
 */
package com.quanelin.myframe.ui.activity.liuhecai.game_choice;

import android.widget.TextView;

import com.quanelin.myframe.bean.liuhecai.parameter.BetRequest;

import java.util.ArrayList;
import java.util.List;

import app.adapter.DispatchHandler;
import app.lottery.model.DataResponse;
import app.lottery.model.LotteryResponse;
import app.lottery.model.SingleDataResponse;
import app.lottery.presenter.LotteryPresenter;
import app.lottery.view.LotteryView;
import app.response.AccountInfoResponse;
import app.view.BaseMvpActivity;
import base.BaseActivity;
import ekrlri.cvgonf.npqiyu.R;
import model.BetInfo;

/**
 * The bet slip: the picks handed over by the game-choice screen, the time left to the draw, and
 * the submit button that places the bet.
 */
public class SavedBetsActivity extends BaseActivity implements LotteryView {
    /**
     * Both setupListeners and onLotteryDataLoaded start this timer with a CountDownCallback of
     * kind 1, and onDestroy cancels it.
     */
    public final DispatchHandler countDownTimer = new DispatchHandler(24, 0);
    public TextView tvRemainingTime;
    public int lotteryId;
    /**
     * Filled once in setupListeners; every submit tap sends this same instance to the presenter.
     */
    public final BetRequest request = new BetRequest();

    @Override
    public int getLayoutId() {
        return R.layout.activity_saved_bets;
    }

    @Override
    public void initPresenters() {
        BaseMvpActivity.initPresenters();
        presenter = new LotteryPresenter();
    }

    @Override
    public void setupListeners() {
        tvRemainingTime = findViewById(R.id.tvRemainingTime);
        // Missing extras fall back to 0 for the id and amount and to null for method and type,
        // which then print as "null" in the summary line.
        lotteryId = getIntent().getIntExtra("LOTTERY_ID", 0);
        request.lotteryId = lotteryId;
        request.method = getIntent().getStringExtra("METHOD");
        request.type = getIntent().getStringExtra("TYPE");
        request.amount = getIntent().getIntExtra("AMOUNT", 0);
        request.content = new ArrayList<>();
        // The BETS extra must be present and hold BetInfo items: a missing extra makes this loop
        // throw a NullPointerException, and the cast is unchecked. Each bet contributes its
        // getInfo text, and the summary joins these with commas.
        for (BetInfo bet : (List<BetInfo>) getIntent().getSerializableExtra("BETS")) {
            request.content.add(bet.getInfo());
        }
        ((TextView) findViewById(R.id.tvBetSummary)).setText(request.method + " " + request.type + ": "
                + String.join(",", request.content) + "  单注" + request.amount + "元");
        // The extra feeds startCountdown directly, while onLotteryDataLoaded multiplies its
        // seconds by 1000, so this value is in milliseconds. Zero or a missing extra starts no
        // timer.
        int millis = getIntent().getIntExtra("COUNTDOWN", 0);
        if (millis > 0) {
            countDownTimer.startCountdown(millis, new CountDownCallback(this, 1));
        }
        // Loading is shown before the call, and either onGameResultLoaded or onRequestError hides
        // it again.
        findViewById(R.id.btnSubmit).setOnClickListener(v -> {
            showLoading();
            ((LotteryPresenter) presenter).placeOutBet(request);
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        countDownTimer.cancelCountdown();
    }

    @Override
    public void onGameResultLoaded(DataResponse gameResult) {
        hideLoading();
        if (gameResult.isSuccess()) {
            showToast("投注成功");
            // RESULT_OK tells the opening screen that the bet went through, and finish then closes
            // this one.
            setResult(RESULT_OK);
            finish();
        } else {
            showToast(gameResult.getMsg());
        }
    }

    @Override
    public void onRequestError(String error) {
        hideLoading();
        showToast(error);
    }

    /** The reload at the close: the time left to the next issue's draw. */
    @Override
    public void onLotteryDataLoaded(LotteryResponse lotteryData) {
        if (lotteryData.isSuccess()) {
            // The server countdown is in seconds: 90 becomes 90 * 1000L = 90000 ms. The long
            // literal keeps the product in long arithmetic, and a countdown of 0 or less leaves
            // the current timer running.
            int countdown = lotteryData.getData().getIssuevo().getCountdown();
            if (countdown > 0) {
                countDownTimer.startCountdown(countdown * 1000L, new CountDownCallback(this, 1));
            }
        }
    }

    /**
     * LotteryView requires these two callbacks, but this screen does nothing with issue records or
     * banner data.
     */
    @Override
    public void onIssueRecordResult(SingleDataResponse lotteryIssuesData) {
    }

    @Override
    public void onBannerLoaded(AccountInfoResponse bannerData) {
    }
}
