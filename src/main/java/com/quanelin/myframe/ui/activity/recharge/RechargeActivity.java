/*
 * Shows three recharge pages (VIP pay, USDT and agent) in a ViewPager with matching tab titles,
 * plus back and records buttons that onClick handles by view id.
 */
package com.quanelin.myframe.ui.activity.recharge;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.quanelin.myframe.ui.fragment.mine.recharge.PersonFragment;
import com.quanelin.myframe.ui.fragment.mine.recharge.USDTFragment;
import com.quanelin.myframe.ui.fragment.mine.recharge.VIPPayFragment;

import java.util.ArrayList;
import java.util.Arrays;

import adapter.TabPagerAdapter;
import app.recharge.RechargeClickListener;
import app.view.BaseActivity;
import ekrlri.cvgonf.npqiyu.R;

/** The recharge screen: online (VIP pay), USDT and agent pages; the records button opens RechargeDetailActivity. */
public class RechargeActivity extends BaseActivity {
    /**
     * A raw list whose order must match the three titles given to TabPagerAdapter below: VIP pay,
     * USDT, then agent.
     */
    public final ArrayList fragments = new ArrayList(Arrays.asList(new VIPPayFragment(), new USDTFragment(), new PersonFragment()));
    public ViewPager viewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        findViewById(R.id.iv_back).setOnClickListener(new RechargeClickListener(this, 0));
        findViewById(R.id.tv_record).setOnClickListener(new RechargeClickListener(this, 1));
        viewPager = findViewById(R.id.view_pager);
        // A limit of 2 keeps both neighbours of the shown page alive, so with three pages all of
        // them stay created once the pager is set up.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments, Arrays.asList("在线充值", "USDT充值", "代理充值")));
        ((XTabLayout) findViewById(R.id.tab_layout)).setupWithViewPager(viewPager);
    }

    /** Click target of RechargeClickListener (debounced). */
    public void onClick(View v) {
        // Dispatch is by view id, so only these two buttons act; any other view reaching onClick
        // does nothing.
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.tv_record) {
            startActivity(new Intent(this, RechargeDetailActivity.class));
        }
    }
}
