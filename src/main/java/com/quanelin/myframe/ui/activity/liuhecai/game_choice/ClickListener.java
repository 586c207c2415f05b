/*
 * Handles the game-choice screen's buttons, with the action fixed by mode.
 */
package com.quanelin.myframe.ui.activity.liuhecai.game_choice;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

/**
 * Buttons of the game-choice screen; mode 0: add the picks to the bet slip, 1: dim layer, 2: clear,
 * 3: show the issue record, 4: hide it. A tap on the dim layer closes the action menu.
 */
public final class ClickListener implements View.OnClickListener {
    public final LotteryGameChoiceActivity activity;
    public final int mode;

    public ClickListener(LotteryGameChoiceActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                // Mode 0 checks picks first and the per-bet amount second, so only one toast
                // shows, and nothing opens until both are valid.
                String amount = activity.edtSingleBet.getText().toString();
                if (activity.selectedBets.isEmpty()) {
                    activity.showToast("请选择投注号码");
                } else if (amount.isEmpty() || Integer.parseInt(amount) <= 0) {
                    activity.showToast("请输入单注金额");
                } else {
                    // The slip gets a snapshot of the picks with the lottery, method, ball type,
                    // amount and remaining countdown, and it is started through resultLauncher so
                    // its result comes back to the activity.
                    Intent intent = new Intent(activity, SavedBetsActivity.class);
                    intent.putExtra("LOTTERY_ID", activity.lotteryId);
                    intent.putExtra("METHOD", activity.selectedMethod);
                    intent.putExtra("TYPE", activity.selectedBallType);
                    intent.putExtra("AMOUNT", Integer.parseInt(amount));
                    // The picks are copied into a new ArrayList, so later changes on this screen
                    // don't affect what the slip received.
                    intent.putExtra("BETS", new ArrayList<>(activity.selectedBets));
                    intent.putExtra("COUNTDOWN", activity.countDownMillis);
                    activity.resultLauncher.launch(intent);
                }
                return;
            case 1:
                // Mode 1 closes the action menu popup.
                activity.popupWindow.dismiss();
                return;
            case 2:
                activity.resetBets();
                return;
            case 3:
                activity.dialogLiuhecaiIssueRecord.setVisibility(View.VISIBLE);
                return;
            default:
                // Mode 4, and any mode not listed above, hides the issue record.
                activity.dialogLiuhecaiIssueRecord.setVisibility(View.GONE);
        }
    }
}
