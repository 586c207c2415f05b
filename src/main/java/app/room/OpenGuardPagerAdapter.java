package app.room;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.u434f_2;

import com.quanelin.myframe.ui.activity.room.OpenGuardActivity;
import com.quanelin.myframe.ui.fragment.room.FragmentOpenGuard;

import fragment.FragmentManager;

/**
 * Always two pages. Page 0 uses firstGuard and every other position uses secondGuard.
 */
public final class OpenGuardPagerAdapter extends u434f_2 {
    public final OpenGuardActivity activity;

    public OpenGuardPagerAdapter(OpenGuardActivity openGuardActivity, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.activity = openGuardActivity;
    }

    @Override
    public final int ຟ() {
        return 2;
    }

    @Override
    public final Fragment ᑋ(int i) {
        if (i == 0) {
            return FragmentOpenGuard.newInstance(this.activity.firstGuard, i);
        }
        return FragmentOpenGuard.newInstance(this.activity.secondGuard, i);
    }
}
