/*
 * Hosts the withdrawal pages in one container, switched by a radio group. Each check builds a new
 * fragment for the chosen button and replaces whatever is shown, so no page keeps its state across
 * tab switches. The listener is installed before the first button is checked, so that check
 * already shows the withdraw page.
 */
package com.quanelin.myframe.ui.activity.withdrawal;

import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import com.quanelin.myframe.ui.fragment.mine.SafeDetailFragment;
import com.quanelin.myframe.ui.fragment.mine.SafeIntoFragment;
import com.quanelin.myframe.ui.fragment.mine.SafeOutFragment;
import com.quanelin.myframe.ui.fragment.mine.WithdrawalDetailsFragment;
import com.quanelin.myframe.ui.fragment.mine.WithdrawalMoneyFragment;

import app.view.BaseActivity;
import ekrlri.cvgonf.npqiyu.R;

/** The withdrawal screen (opened from "Mine"): withdraw, the withdrawal log, the safe box in / out / log; each tab opens its page afresh. */
public class WithdrawalActivity extends BaseActivity {
    /**
     * The page last put in the container; it is replaced, not reused, on every tab change.
     */
    public Fragment currentFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawal);
        RadioGroup group = findViewById(R.id.rg_withdrawal);
        group.setOnCheckedChangeListener((g, checkedId) -> {
            // Any button other than the four named ones, rb_withdraw included, falls through to
            // the money page.
            currentFragment = checkedId == R.id.rb_details ? new WithdrawalDetailsFragment()
                    : checkedId == R.id.rb_safe_into ? new SafeIntoFragment()
                    : checkedId == R.id.rb_safe_out ? new SafeOutFragment()
                    : checkedId == R.id.rb_safe_detail ? new SafeDetailFragment() : new WithdrawalMoneyFragment();
            // commitNow applies the replacement at once, so currentFragment is the page on screen
            // when the listener returns.
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_withdrawal, currentFragment).commitNow();
        });
        group.check(R.id.rb_withdraw);
    }
}
