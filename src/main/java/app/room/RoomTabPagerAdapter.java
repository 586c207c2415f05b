/*
 * Serves one of two tab sets, chosen by kind, with host cast to a different type for each. Kind 0
 * treats host as RoomMainActivity and builds one FragmentRightRoomTab per room category, passing
 * the category's classfy as "cate". Other kinds treat host as a GiftTypeHolder and build
 * FragmentRoomRanking pages with the page index as "type". bindTabTitle styles the tab label in
 * both modes and does not use host.
 */
package app.room;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.quanelin.myframe.ui.activity.room.RoomMainActivity;
import com.quanelin.myframe.ui.fragment.room.FragmentRightRoomTab;
import com.quanelin.myframe.ui.fragment.room.FragmentRoomRanking;

import app.live.res.R;

import app.gift.GiftTypeHolder;

import bean.RoomCategory;

import adapter.TabTitleHolder;
import adapter.TabPagerAdapter;

import app.view.BaseMvpFragment;

public final class RoomTabPagerAdapter extends TabPagerAdapter {
    /**
     * Must match kind: a RoomMainActivity for kind 0 and a GiftTypeHolder otherwise, or the casts
     * in getItem throw ClassCastException.
     */
    public final Object host;
    public final int kind;

    public RoomTabPagerAdapter(Object host, FragmentManager fragmentManager, int i) {
        super(fragmentManager);
        this.kind = i;
        this.host = host;
    }

    public final BaseMvpFragment getItem(int i) {
        switch (this.kind) {
            case 0:
                // Position i indexes categories directly, so the tab count must not exceed the
                // size of the category list.
                int classfy = ((RoomCategory) ((RoomMainActivity) this.host).categories.get(i)).getClassfy();
                // drawerLayout is static and reassigned on every item created, so all
                // FragmentRightRoomTab instances share the drawer of the most recent activity.
                FragmentRightRoomTab.drawerLayout = ((RoomMainActivity) this.host).roomDrawerLayout;
                Bundle bundle = new Bundle();
                bundle.putInt("cate", classfy);
                BaseMvpFragment fragmentRightRoomTab = new FragmentRightRoomTab();
                fragmentRightRoomTab.setArguments(bundle);
                return fragmentRightRoomTab;
            default:
                Bundle bundle2 = new Bundle();
                bundle2.putInt("type", i);
                // instance is overwritten on each call and so refers to the last page built.
                // rankingTabs gains an entry on every call, including repeat calls for the same
                // position, in creation order.
                FragmentRoomRanking.instance = new FragmentRoomRanking();
                FragmentRoomRanking.instance.setArguments(bundle2);
                ((GiftTypeHolder) this.host).rankingTabs.add(FragmentRoomRanking.instance);
                return FragmentRoomRanking.instance;
        }
    }

    /**
     * A selected tab gets bold text, an unselected one normal weight. The title
     * view is found once per holder and cached in views under R.id.tv.
     */
    public final void bindTabTitle(TabTitleHolder holder, String title, boolean selected) {
        TextView textView;
        View view;
        switch (this.kind) {
            // Kind 0 marks the selected tab by color as well as weight.
            case 0:
                // Look up the cached title view, caching it on first use
                view = (View) holder.views.get(R.id.tv);
                if (view == null) {
                    view = holder.itemView.findViewById(R.id.tv);
                    holder.views.put(R.id.tv, view);
                }
                textView = (TextView) view;
                if (selected) {
                    textView.setTextColor(-1813184);
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else {
                    textView.setTextColor(-12303292);
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
                textView.setText(title);
                return;
            default:
                view = (View) holder.views.get(R.id.tv);
                if (view == null) {
                    view = holder.itemView.findViewById(R.id.tv);
                    holder.views.put(R.id.tv, view);
                }
                textView = (TextView) view;
                // Other kinds keep white text in both states, so only the bold weight marks the
                // selected tab.
                if (selected) {
                    textView.setTextColor(Color.parseColor("#ffffff"));
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else {
                    textView.setTextColor(Color.parseColor("#ffffff"));
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
                textView.setText(title);
                return;
        }
    }
}
