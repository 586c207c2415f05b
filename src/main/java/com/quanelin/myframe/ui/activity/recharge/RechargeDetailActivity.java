/*
 * Builds the online and offline record fragments and a RadioGroup whose TabCheckListener switches
 * between them. Checking rb_1 at the end fires the listener once, so the initial selection goes
 * through the same path as a user's tap.
 */
package com.quanelin.myframe.ui.activity.recharge;

import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import com.quanelin.myframe.ui.fragment.mine.recharge.OnlineRechargeFragment;
import com.quanelin.myframe.ui.fragment.mine.recharge.UnlineRechargeFragment;

import java.util.ArrayList;

import app.recharge.TabCheckListener;
import app.view.BaseActivity;
import ekrlri.cvgonf.npqiyu.R;

/** Recharge records screen: online and offline record pages (TabCheckListener kind 0 switches them). */
public class RechargeDetailActivity extends BaseActivity {
    /**
     * Index 0 holds the online records and index 1 the offline records; both are added before the
     * listener is attached.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public Fragment currentFragment;
    public int currentIndex;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recharge_activity_detail);
        fragments.add(new OnlineRechargeFragment());
        fragments.add(new UnlineRechargeFragment());
        RadioGroup group = findViewById(R.id.rg_type);
        // The listener is attached before check, because RadioGroup reports the change only to a
        // listener that is already set.
        group.setOnCheckedChangeListener(new TabCheckListener(0, this));
        group.check(R.id.rb_1);
    }
}
