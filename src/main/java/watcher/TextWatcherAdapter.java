/*
 * TextWatcher for the amount field. It ignores the before and during callbacks and calls
 * updateTotalBets after every change, so the totals follow each edit, including a programmatic
 * setText.
 */
package watcher;

import android.text.Editable;
import android.text.TextWatcher;

import com.quanelin.myframe.ui.activity.liuhecai.game_choice.LotteryGameChoiceActivity;

/** Recomputes the bet totals whenever the amount field changes. */
public final class TextWatcherAdapter implements TextWatcher {
    public final LotteryGameChoiceActivity activity;

    public TextWatcherAdapter(LotteryGameChoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * This runs once per edit, after the Editable holds the new text, so updateTotalBets sees the
     * final value.
     */
    @Override
    public void afterTextChanged(Editable s) {
        activity.updateTotalBets();
    }
}
