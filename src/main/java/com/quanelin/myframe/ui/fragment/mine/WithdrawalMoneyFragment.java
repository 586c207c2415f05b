/*
 * Hosts the two withdrawal tabs. onViewCreated builds the card and self-withdrawal fragments,
 * gives the radio group a TabCheckListener of kind 4 bound to this fragment, and checks rb_1 to
 * open the first tab.
 */
package com.quanelin.myframe.ui.fragment.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import app.recharge.TabCheckListener;
import ekrlri.cvgonf.npqiyu.R;

/** Withdrawal page: to a bound bank card (rb_1) or self withdrawal (rb_2); TabCheckListener switches them. */
public class WithdrawalMoneyFragment extends Fragment {
    /**
     * Index 0 is the card tab and index 1 the self tab, in the order they are added below.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public Fragment currentFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_withdrawal_money, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        fragments.add(new WithdrawalCardFragment());
        fragments.add(new WithdrawalSelfFragment());
        RadioGroup group = view.findViewById(R.id.rg_money);
        group.setOnCheckedChangeListener(new TabCheckListener(4, this));
        // Checked after the listener is set, so the listener also runs for the first tab.
        group.check(R.id.rb_1);
    }
}
