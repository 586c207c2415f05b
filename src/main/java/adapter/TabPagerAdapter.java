/*
 * Backs a ViewPager with fragments and tab titles held in two parallel public lists, which callers
 * may fill after construction because the shorter constructors start them empty. The page count
 * follows the longer list, and a page past the end of the titles has a null title.
 */
package adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/** Pages of fragments with their tab titles (a subclass may build each page in getItem). */
public class TabPagerAdapter extends FragmentPagerAdapter {
    public final List fragments;
    public final List<String> titles;

    public TabPagerAdapter(FragmentManager fm) {
        this(fm, new ArrayList<>(), new ArrayList<>());
    }

    public TabPagerAdapter(FragmentManager fm, List fragments) {
        this(fm, fragments, new ArrayList<>());
    }

    public TabPagerAdapter(FragmentManager fm, List fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment) fragments.get(position);
    }

    @Override
    public int getCount() {
        // With 3 titles and 2 fragments this returns 3, so the third page has a title but no entry
        // in fragments and is left to a subclass that builds pages in getItem.
        return Math.max(fragments.size(), titles.size());
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position < titles.size() ? titles.get(position) : null;
    }
}
