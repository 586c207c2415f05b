/*
 * Routes a row tap in a lottery list by kind: 14 passes the position, view and the row's String
 * item to LotteryGameChoiceActivity.onMethodSelected; 15 selects that tab in a
 * CommonMultipleBallsFragment; any other kind treats target as an Activity and opens
 * MarkSixRecordActivity. The kind decides which cast is made, so a target of another type throws
 * ClassCastException.
 */
package listener;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.quanelin.myframe.ui.activity.liuhecai.game_choice.LotteryGameChoiceActivity;
import com.quanelin.myframe.ui.activity.liuhecai.game_choice.MarkSixRecordActivity;
import com.quanelin.myframe.ui.fragment.liuhecai.game_choices.CommonMultipleBallsFragment;

import java.util.List;

import app.adapter.OnChildClickListener;
import quickadapter.BaseQuickAdapter;

/**
 * Row taps of the lottery lists; kind 14: play method of the game-choice screen, 15: sub-type tab
 * of a CommonMultipleBallsFragment, 16: action menu of a lottery screen (opens that Mark Six list).
 */
public final class ClickDispatcher implements OnChildClickListener {
    public final int kind;
    public final Object target;
    /**
     * Read only by kind 14, where each item must be a String.
     */
    public final List items;

    public ClickDispatcher(int kind, Object target, List items) {
        this.kind = kind;
        this.target = target;
        this.items = items;
    }

    @Override
    public void onChildClick(int position, View view, BaseQuickAdapter adapter) {
        switch (kind) {
            case 14:
                ((LotteryGameChoiceActivity) target).onMethodSelected(position, view, (String) items.get(position));
                return;
            case 15:
                ((CommonMultipleBallsFragment) target).selectTab(position);
                return;
            default:
                Activity activity = (Activity) target;
                // MODE is the tapped row and LOTTERY_ID is copied from the current screen's
                // intent, 0 when absent; tapping the third row of lottery 7 sends MODE 2 and
                // LOTTERY_ID 7.
                activity.startActivity(new Intent(activity, MarkSixRecordActivity.class).putExtra("MODE", position)
                        .putExtra("LOTTERY_ID", activity.getIntent().getIntExtra("LOTTERY_ID", 0)));
        }
    }
}
