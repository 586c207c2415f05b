/*
 * Lists the play methods vertically and, once the first row exists, selects it a single time
 * through the activity.
 */
package com.quanelin.myframe.ui.activity.liuhecai.game_choice;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** Vertical list of play methods that selects the first method once its row is laid out. */
public final class GameChoicesLayoutManager extends LinearLayoutManager {
    public final LotteryGameChoiceActivity activity;
    public final String firstMethod;
    /**
     * Set after the first selection, so later layout passes, such as scrolling or rebinding, don't
     * select the first method again.
     */
    public boolean selected;

    public GameChoicesLayoutManager(LotteryGameChoiceActivity activity, String firstMethod) {
        super(activity);
        this.activity = activity;
        this.firstMethod = firstMethod;
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        // onLayoutCompleted runs after every layout pass, and the child-count check waits until a
        // row has actually been laid out.
        if (!selected && getChildCount() > 0) {
            selected = true;
            // Reports position 0, its row view and the method name given at construction, the same
            // call a tap on that row would make.
            activity.onMethodSelected(0, getChildAt(0), firstMethod);
        }
    }
}
