package tab;

import android.os.Bundle;

import com.quanelin.myframe.ui.fragment.live.FollowFragment;

/** One category page of the live tab's pager: the rooms of its category ("type"), listed as the follow list is. */
public class TabFragment extends FollowFragment {

    public static TabFragment newInstance(int category) {
        TabFragment fragment = new TabFragment();
        Bundle args = new Bundle();
        args.putInt("type", category);
        fragment.setArguments(args);
        return fragment;
    }

    /** LiveFragment calls this on the page at defaultTab once the tabs are linked: its first page again, once it has a view. */
    public void loadData() {
        if (mLotteryFilterRequest == null) {
            return;
        }
        page = 1;
        mLotteryFilterRequest.setPageNum(page);
        presenter.loadData(mLotteryFilterRequest);
    }
}
