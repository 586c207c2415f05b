/*
 * Supplies a two-page fragment pager for the open-guard screen: page 0 shows the activity's
 * firstGuard and page 1 its secondGuard, each built by FragmentOpenGuard.newInstance with the page
 * index.
 */
package app.room;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.quanelin.myframe.ui.activity.room.OpenGuardActivity;
import com.quanelin.myframe.ui.fragment.room.FragmentOpenGuard;

import androidx.fragment.app.FragmentManager;

public final class OpenGuardPagerAdapter extends FragmentPagerAdapter {
    public final OpenGuardActivity activity;

    public OpenGuardPagerAdapter(OpenGuardActivity openGuardActivity, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.activity = openGuardActivity;
    }

    @Override
    public final int getCount() {
        return 2;
    }

    @Override
    public final Fragment getItem(int i) {
        if (i == 0) {
            return FragmentOpenGuard.newInstance(this.activity.firstGuard, i);
        }
        // Every index other than 0 lands here; getCount returning 2 limits this to page 1.
        return FragmentOpenGuard.newInstance(this.activity.secondGuard, i);
    }
}
