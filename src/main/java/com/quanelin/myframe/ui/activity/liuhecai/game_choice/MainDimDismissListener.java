/*
 * Hides the game choice activity's mainDim overlay when a popup window is dismissed, so the dim
 * goes away together with the popup.
 */
package com.quanelin.myframe.ui.activity.liuhecai.game_choice;

import android.view.View;
import android.widget.PopupWindow;

public final class MainDimDismissListener implements PopupWindow.OnDismissListener {
    public final LotteryGameChoiceActivity activity;

    @Override
    public final void onDismiss() {
        activity.mainDim.setVisibility(View.GONE);
    }
    public MainDimDismissListener(LotteryGameChoiceActivity activity) {
        this.activity = activity;
    }
}
