package com.quanelin.myframe.ui.activity.liuhecai.game_choice;

import android.app.Activity;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * Callbacks of the game-choice screen; mode 0: back, 1: issue info (shows the issue record), 2: the
 * bet slip's result (a placed bet clears the picks).
 */
public final class ActionCallback implements View.OnClickListener, ActivityResultCallback<ActivityResult> {
    public final LotteryGameChoiceActivity activity;
    public final int mode;

    public ActionCallback(LotteryGameChoiceActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        if (mode == 0) {
            activity.finish();
        } else {
            activity.dialogLiuhecaiIssueRecord.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            activity.resetBets();
        }
    }
}
