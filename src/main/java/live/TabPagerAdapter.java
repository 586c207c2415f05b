package live;

import androidx.fragment.app.FragmentManager;

import java.util.List;

import app.result.ClassifyListResponse;
import tab.TabFragment;

/** Pages of LiveFragment: a TabFragment per live category, titled with the category's name. */
public class TabPagerAdapter extends adapter.TabPagerAdapter {

    public TabPagerAdapter(FragmentManager fm, List categories) {
        super(fm);
        for (Object item : categories) {
            ClassifyListResponse.Category category = (ClassifyListResponse.Category) item;
            fragments.add(TabFragment.newInstance(category.getId()));
            titles.add(category.getName());
        }
    }
}
