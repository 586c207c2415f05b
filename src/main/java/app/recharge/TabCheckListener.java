/*
 * Switches the visible child page when a RadioGroup tab changes, for five different hosts chosen
 * by kind. Each branch casts target to its host type, works out which page the checked button
 * stands for, and then updates the host's currentFragment or currentIndex. Kinds 0 and the default
 * run their own hide/show fragment transaction. Kinds 1 to 3 hand the swap to the host's
 * switchFragment, and kinds 1 and 2 also start or stop playback in the newly selected page.
 */
package app.recharge;

import android.widget.RadioGroup;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.quanelin.myframe.ui.activity.recharge.RechargeDetailActivity;
import com.quanelin.myframe.ui.fragment.action.ChessDiscountFragment;
import com.quanelin.myframe.ui.fragment.action.ChildActionFragment;
import com.quanelin.myframe.ui.fragment.action.TaskActionFragment;
import com.quanelin.myframe.ui.fragment.action.TaskDiscountFragment;
import com.quanelin.myframe.ui.fragment.liuhecai.EveryColorFragment;
import com.quanelin.myframe.ui.fragment.mine.WithdrawalMoneyFragment;

import ekrlri.cvgonf.npqiyu.R;

import java.util.ArrayList;



/**
 * RadioGroup listener shared by several tab hosts; {@code kind} selects the host:
 *   0 = RechargeDetailActivity
 *   1 = ChildActionFragment
 *   2 = TaskActionFragment
 *   3 = EveryColorFragment
 *   otherwise = WithdrawalMoneyFragment
 */
public final class TabCheckListener implements RadioGroup.OnCheckedChangeListener {

    public final int kind;
    /**
     * Must be an instance of the host class that kind selects, since each branch casts it without
     * checking.
     */
    public final Object target;

    public TabCheckListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (kind) {
            case 0: {
                RechargeDetailActivity host = (RechargeDetailActivity) target;
                // Only rb_2 maps to the second page, and any unknown id falls back to index 0;
                // with fragments [A, B], checking rb_2 picks B.
                switch (checkedId) {
                    case R.id.rb_1: host.currentIndex = 0; break;
                    case R.id.rb_2: host.currentIndex = 1; break;
                    default:     host.currentIndex = 0; break;
                }

                final int index = host.currentIndex;
                ArrayList<Fragment> fragments = host.fragments;
                Fragment target = null;
                // get(1) is not bounds-checked, so a non-empty list needs at least two entries
                // before rb_2 can be checked; an empty or null list yields a null target.
                if (fragments != null && fragments.size() > 0) {
                    target = fragments.get(index);
                }
                Fragment oldFragment = null;
                // When the target is already current, nothing happens. When it is null,
                // currentFragment is cleared but no transaction runs, so the previous page stays
                // on screen.
                if (host.currentFragment != target) {
                    oldFragment = host.currentFragment;
                    host.currentFragment = target;
                    // Here oldFragment2 keeps the page being left, while oldFragment is reused for
                    // the newly selected page.
                    Fragment oldFragment2 = oldFragment;
                    oldFragment = host.currentFragment;
                    if (oldFragment != null) {
                        FragmentManager fragmentManagerTemp = host.getSupportFragmentManager();
                        fragmentManagerTemp.getClass();
                        FragmentTransaction trans =
                                fragmentManagerTemp.beginTransaction();
                        // A page not yet attached is added to R.id.frameLayout; one already
                        // attached is only shown. In both cases the previous page is hidden rather
                        // than removed, so its state survives. For example, going from A to a new
                        // B hides A and adds B.
                        if (!oldFragment.isAdded()) {
                            if (oldFragment2 != null) {
                                trans.hide(oldFragment2);
                            }
                            trans.add(R.id.frameLayout, oldFragment);
                            // commit() is a regular commit, so it throws if the
                            // host's state was already saved.
                            trans.commit();
                        } else {
                            if (oldFragment2 != null) {
                                trans.hide(oldFragment2);
                            }
                            trans.show(oldFragment);
                            trans.commit();
                        }
                    }
                }
                return;
            }
            case 1: {
                ChildActionFragment host = (ChildActionFragment) target;
                int i = ChildActionFragment.tabType;
                host.getClass();
                // The index is the checked button's position among all of the group's children, so
                // any non-button child placed before it moves the index.
                int checkedIndex = group.indexOfChild(group.findViewById(checkedId));
                ArrayList<Fragment> list = host.fragments;
                // get(checkedIndex) assumes the list has an entry for every button position; a
                // null or empty list gives a null fragment.
                Fragment fragment = (list == null || list.size() <= 0)
                        ? null : host.fragments.get(checkedIndex);
                Fragment fragment2 = host.currentFragment;
                host.switchFragment(fragment2, fragment);
                // The index is stored only after switchFragment returns, so that call still sees
                // the previous index.
                host.currentIndex = checkedIndex;
                if (fragment != null) {
                    // Every entry of this host's fragments list has to be a ChessDiscountFragment,
                    // or this cast fails.
                    ChessDiscountFragment discountFragment =
                            (ChessDiscountFragment) fragment;
                    LinearLayoutManager recyclerManager = discountFragment.layoutManager;
                    if (recyclerManager != null) {
                        // When item 0 is fully visible, playback stops. Any other result starts
                        // it, including NO_POSITION (-1), which RecyclerView returns when no item
                        // is completely visible.
                        if (recyclerManager.findFirstCompletelyVisibleItemPosition() == 0) {
                            discountFragment.playbackListener.onPlaybackStop();
                        } else {
                            discountFragment.playbackListener.onPlaybackStart();
                        }
                    }
                }
                return;
            }
            case 2: {
                TaskActionFragment host = (TaskActionFragment) target;
                int i = TaskActionFragment.tabType;
                host.getClass();
                // Same indexing as kind 1: the position of the checked button among the group's
                // children.
                int checkedIndex = group.indexOfChild(group.findViewById(checkedId));
                ArrayList<Fragment> list = host.fragments;
                Fragment fragment = (list == null || list.size() <= 0)
                        ? null : host.fragments.get(checkedIndex);
                Fragment oldChild = host.currentFragment;
                host.switchFragment(oldChild, fragment);
                host.currentIndex = checkedIndex;
                if (fragment != null) {
                    // The entries of this host's list have to be TaskDiscountFragment instances
                    // for this cast to succeed.
                    TaskDiscountFragment discountFragment =
                            (TaskDiscountFragment) fragment;
                    LinearLayoutManager recyclerManager = discountFragment.layoutManager;
                    if (recyclerManager != null) {
                        // Same rule as kind 1: stop playback when the first item is fully visible,
                        // start it otherwise.
                        if (recyclerManager.findFirstCompletelyVisibleItemPosition() == 0) {
                            discountFragment.playbackListener.onPlaybackStop();
                        } else {
                            discountFragment.playbackListener.onPlaybackStart();
                        }
                    }
                }
                return;
            }
            case 3: {
                EveryColorFragment host = (EveryColorFragment) target;
                Fragment oldFragment;
                // Same id mapping as kind 0, but here the host's switchFragment performs the swap.
                switch (checkedId) {
                    case R.id.rb_1: host.currentIndex = 0; break;
                    case R.id.rb_2: host.currentIndex = 1; break;
                    default:     host.currentIndex = 0; break;
                }
                int fragPosition = host.currentIndex;
                ArrayList<Fragment> list = host.fragments;
                if (list != null && list.size() > 0) {
                    oldFragment = list.get(fragPosition);
                } else {
                    oldFragment = null;
                }
                // The host's currentFragment is passed as the outgoing page; this branch does not
                // update currentFragment itself.
                host.switchFragment(host.currentFragment, oldFragment);
                return;
            }
            default: {
                WithdrawalMoneyFragment host = (WithdrawalMoneyFragment) target;
                // rb_1 shows the first page, any other id the second.
                if (checkedId != R.id.rb_1) {
                    host.getClass();
                } else {
                    host.getClass();
                }

                host.getClass();
                ArrayList<Fragment> list = host.fragments;
                Fragment targetFrag = null;
                if (list != null && list.size() > 0) {
                    // The list size guards the second index: with one page and rb_2 checked, index
                    // 0 is used, so this branch cannot read past the end.
                    targetFrag = host.fragments.get(checkedId != R.id.rb_1 && list.size() > 1 ? 1 : 0);
                }
                Fragment oldFragment = null;
                if (host.currentFragment != targetFrag) {
                    oldFragment = host.currentFragment;
                    host.currentFragment = targetFrag;
                    targetFrag = host.currentFragment;
                    if (targetFrag != null) {
                        // The child fragment manager is used because this host is a fragment; the
                        // swap then follows kind 0's hide, add or show pattern.
                        FragmentManager fragmentManagerTemp = host.getChildFragmentManager();
                        FragmentTransaction trans =
                                fragmentManagerTemp.beginTransaction();
                        if (!targetFrag.isAdded()) {
                            if (oldFragment != null) {
                                trans.hide(oldFragment);
                            }
                            trans.add(R.id.frameLayout, targetFrag);
                            trans.commit();
                        } else {
                            if (oldFragment != null) {
                                trans.hide(oldFragment);
                            }
                            trans.show(targetFrag);
                            trans.commit();
                        }
                    }
                }
                return;
            }
        }
    }
}
