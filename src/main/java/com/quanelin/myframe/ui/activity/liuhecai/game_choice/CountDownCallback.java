/*
 * Relays countdown ticks and completion to one of two host activities, chosen by screen: 0 treats
 * the host as LotteryGameChoiceActivity, and any other value treats it as SavedBetsActivity. Each
 * tick writes the remaining time as zero-padded HH:MM:SS into that host's countdown text. On
 * finish the host shows 00:00:00 and asks its presenter to re-fetch init data for its lottery id.
 * The host must really be the matching activity, or the casts throw ClassCastException.
 */
package com.quanelin.myframe.ui.activity.liuhecai.game_choice;

import java.util.Locale;

import app.helper.ProgressListener;

import app.lottery.presenter.LotteryPresenter;

import base.BaseActivity;

import app.request.IdRequest;

import app.request.PagedLotteryRequest;

public final class CountDownCallback implements ProgressListener {
    // 0: LotteryGameChoiceActivity, anything else: SavedBetsActivity
    public final int screen;
    public final BaseActivity host;

    @Override
    public final void onProgress(long hours, long minutes, long seconds) {
        CharSequence timeStr;
        switch (screen) {
            case 0:
                // Each value is padded to two digits, so 1, 5, 9 becomes "01:05:09"; a value of
                // 100 or more keeps all its digits.
                timeStr = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
                LotteryGameChoiceActivity gameChoiceActivity = (LotteryGameChoiceActivity) host;
                gameChoiceActivity.txtCountDown.setText(timeStr);
                // Keeps the host's remaining-millisecond count in step, one second lower per tick;
                // the saved-bets screen keeps no such count.
                gameChoiceActivity.countDownMillis -= 1000;
                break;
            default:
                timeStr = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
                ((SavedBetsActivity) host).tvRemainingTime.setText(timeStr);
                break;
        }
    }

    @Override
    public final void onFinished() {
        IdRequest idRequest;
        switch (screen) {
            case 0:
                LotteryGameChoiceActivity gameChoiceActivity = (LotteryGameChoiceActivity) host;
                gameChoiceActivity.txtCountDown.setText("00:00:00");
                // Current bets are cleared before the next round's data is requested.
                gameChoiceActivity.resetBets();
                idRequest = new IdRequest();
                idRequest.setRequestId(String.valueOf(gameChoiceActivity.lotteryId));
                ((LotteryPresenter) gameChoiceActivity.presenter).fetchInit(idRequest);
                PagedLotteryRequest pagedLotteryRequest = new PagedLotteryRequest();
                pagedLotteryRequest.setLotteryId(gameChoiceActivity.lotteryId);
                pagedLotteryRequest.setPageNum(1);
                // Asks for the first page of issue records for the same lottery, 50 per page.
                pagedLotteryRequest.setPageSize(50);
                ((LotteryPresenter) gameChoiceActivity.presenter).fetchIssueRecord(pagedLotteryRequest);
                break;
            default:
                SavedBetsActivity savedBetsActivity = (SavedBetsActivity) host;
                savedBetsActivity.tvRemainingTime.setText("00:00:00");
                // The saved-bets screen only re-fetches init data; it neither resets bets nor
                // reloads issue records.
                idRequest = new IdRequest();
                idRequest.setRequestId(String.valueOf(savedBetsActivity.lotteryId));
                ((LotteryPresenter) savedBetsActivity.presenter).fetchInit(idRequest);
                break;
        }
    }

    public CountDownCallback(BaseActivity activity, int screen) {
        this.screen = screen;
        this.host = activity;
    }
}
