package com.quanelin.myframe.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.quanelin.im.ImLoginHelper;
import com.quanelin.myframe.ui.fragment.game.GameFollowFragment;
import com.quanelin.myframe.ui.fragment.game.LottertFragment;
import com.quanelin.myframe.ui.fragment.home.HomeFragment;
import com.quanelin.myframe.ui.fragment.live.FollowFragment;
import com.quanelin.myframe.ui.fragment.live.LiveFragment;
import com.quanelin.myframe.ui.fragment.mine.MineFragment;

import app.view.BaseMvpActivity;
import ekrlri.cvgonf.npqiyu.R;

/** The main screen that start and login lead to: bottom tabs over home, live, follow, lottery, game and mine. */
public class MainActivity extends BaseMvpActivity {
    public RadioGroup tabs;
    /** The tabs' fragments, each made when its tab is first shown. */
    public final Fragment[] fragments = new Fragment[6];
    public int currentTab = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initViews() {
        tabs = findViewById(R.id.main_tabs);
    }

    @Override
    public void initListeners() {
        tabs.setOnCheckedChangeListener((group, checkedId) -> switchTab(group.indexOfChild(group.findViewById(checkedId))));
        ((RadioButton) tabs.getChildAt(0)).setChecked(true);
        // IM sign-in once logged in (after login, or at a start already logged in), so a room joins its chat at once
        new ImLoginHelper().loginIM(() -> Log.d("MainActivity", "IM signed in"));
    }

    /** Shows the fragment of a tab and hides the others. */
    public void switchTab(int tab) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (fragments[tab] == null) {
            fragments[tab] = newTab(tab);
            transaction.add(R.id.main_content, fragments[tab]);
        }
        for (Fragment fragment : fragments) {
            if (fragment != null && fragment != fragments[tab]) {
                transaction.hide(fragment);
            }
        }
        transaction.show(fragments[tab]).commitNowAllowingStateLoss();
        currentTab = tab;
    }

    private static Fragment newTab(int tab) {
        switch (tab) {
            case 0:
                return new HomeFragment();
            case 1:
                return new LiveFragment();
            case 2:
                // the follow list: rooms of "type" 0, the anchors the user follows
                FollowFragment follow = new FollowFragment();
                Bundle args = new Bundle();
                args.putInt("type", 0);
                follow.setArguments(args);
                return follow;
            case 3:
                return new LottertFragment();
            case 4:
                return new GameFollowFragment();
            default:
                return new MineFragment();
        }
    }
}
