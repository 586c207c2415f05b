package listener;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.quanelin.myframe.ui.fragment.liuhecai.game_choices.GameColorWaveFragment;
import com.quanelin.myframe.ui.fragment.liuhecai.game_choices.GameHeadTailNumbersFragment;
import com.quanelin.myframe.ui.fragment.liuhecai.game_choices.GameSpecialTwoSidesFragment;

import java.util.ArrayList;
import java.util.List;

import app.adapter.OnChildClickListener;
import base.GameChoiceFragment;
import ekrlri.cvgonf.npqiyu.R;
import model.BetInfo;
import quickadapter.BaseQuickAdapter;

/**
 * Toggles a cell of a one-group bet grid (26 色波, 27 头尾数, 28 两面): a picked cell is tinted and
 * its bet goes to the host's picks; a second tap rebinds the row and drops the bet.
 */
public final class ChoiceClickListener implements OnChildClickListener {
    public final int kind;
    public final GameChoiceFragment fragment;
    public final List data;

    public ChoiceClickListener(int kind, GameChoiceFragment fragment, List data) {
        this.kind = kind;
        this.fragment = fragment;
        this.data = data;
    }

    @Override
    public void onChildClick(int position, View view, BaseQuickAdapter adapter) {
        ArrayList items = kind == 26 ? ((GameColorWaveFragment) fragment).items
                : kind == 27 ? ((GameHeadTailNumbersFragment) fragment).items
                : ((GameSpecialTwoSidesFragment) fragment).items;
        if (items.contains(position)) {
            items.remove((Object) position);
            adapter.notifyItemChanged(position);
        } else {
            view.setBackgroundColor(ContextCompat.getColor(fragment.requireContext(), R.color.liuhecai_selected_cell));
            items.add(position);
        }
        fragment.toggleBet((BetInfo) data.get(position));
    }
}
