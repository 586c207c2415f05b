/*
 * Routes list, refresh and dispatch callbacks to several screens through one object: kind picks
 * the screen and target is cast to that screen's class. onItemClick always drives a
 * SecondCountdownHolder, dispatch a LiveFragment and onLoadMore a FollowFragment, while onRefresh
 * and onChildClick switch on kind. Each branch writes the target's public fields directly, then
 * asks its presenter to load data or starts an activity. A kind that does not match the target's
 * real class makes the cast throw ClassCastException.
 */
package app.callback;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.core.view.GravityCompat;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quanelin.myframe.ui.activity.withdrawal.WithdrawalBanksActivity;
import com.quanelin.myframe.ui.fragment.liuhecai.game_choices.MultipleBallsTabContentFragment;
import com.quanelin.myframe.ui.fragment.liuhecai.game_choices.OneBallTabContentFragment;
import com.quanelin.myframe.ui.fragment.live.FollowFragment;
import com.quanelin.myframe.ui.fragment.live.LiveFragment;
import com.quanelin.myframe.ui.fragment.mine.MineFragment;
import com.quanelin.myframe.ui.fragment.mine.PersonalReportFragment;
import com.quanelin.myframe.ui.fragment.mine.WithdrawalCardFragment;
import com.quanelin.myframe.ui.fragment.mine.WithdrawalSelfFragment;
import com.quanelin.myframe.ui.fragment.room.FragmentRightRoomTab;
import com.quanelin.myframe.ui.widget.GameVenue;

import ekrlri.cvgonf.npqiyu.R;

import java.io.Serializable;
import java.util.ArrayList;

import app.observer.PersonalReportPresenter;
import app.observer.MinePresenter;

import app.presenter.RoomRecordPresenter;

import app.mount.SecondCountdownHolder;

import listener.OnLoadMoreListener;
import listener.OnRefreshListener;

import app.model.MountInfo;

import refresh.LoadMoreEvent;

import app.util.ViewUtils;

import androidx.core.content.ContextCompat;

import app.bet.BetItem;

import app.adapter.OnChildClickListener;
import quickadapter.BaseQuickAdapter;

import listener.OnItemClickListener;

import app.event.DispatchListener;

public final class ActionDispatcher
        implements OnChildClickListener,
        OnLoadMoreListener,
        OnItemClickListener,
        OnRefreshListener,
        DispatchListener {

    /**
     * Picks the branch in onRefresh and onChildClick: 4 selects the profile screen on refresh, 0,
     * 1, 5, 6 and 7 select child-click cases, and any other value takes the default branches. The
     * other callbacks ignore it.
     */
    public final int kind;
    /**
     * Cast by each callback to the one class its branch expects, with no type check first.
     */
    public final Object target;

    public ActionDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Selects the mount at position: records it, moves the selector's highlight, clears the
     * countdown and the input, and swaps the count view for the tip before relabelling the button.
     */
    @Override
    public void onItemClick(int position, View view, Object data) {

        SecondCountdownHolder holder = (SecondCountdownHolder) target;
        MountInfo item = (MountInfo) data;
        holder.selectedMount = item;
        holder.selector.getSelection().select(position);
        holder.countdown.reset();
        holder.countdownSeconds = 0;
        holder.inputField.setText("");
        ViewUtils.hideView(holder.countView);
        ViewUtils.showView(holder.tipView);
        // Either gift flag wins over the mount's status and shows 送礼 (send gift). Otherwise status
        // 1 shows 购买 (buy), 2 shows 领取 (claim) and 3 shows 使用 (use); any other status shows 已使用
        // (already used), the only case passing true. For example, status 2 with both flags false
        // gives 领取.
        if (holder.giftEnabled) {
            holder.setButtonText("送礼", false);
        } else if (holder.giftPending) {
            holder.setButtonText("送礼", false);
        } else if (item.getUserMountStatus() == 1) {
            holder.setButtonText("购买", false);
        } else if (item.getUserMountStatus() == 2) {
            holder.setButtonText("领取", false);
        } else if (item.getUserMountStatus() == 3) {
            holder.setButtonText("使用", false);
        } else {
            holder.setButtonText("已使用", true);
        }

    }

    /**
     * Asks the live screen's presenter to load the classify list; that presenter must be a
     * RoomRecordPresenter or the cast throws.
     */
    @Override
    public void dispatch() {
        LiveFragment fragment = (LiveFragment) target;
        RoomRecordPresenter presenter = (RoomRecordPresenter) fragment.presenter;
        presenter.loadClassifyList();

    }

    @Override
    public void onLoadMore(LoadMoreEvent event) {
        FollowFragment fragment = (FollowFragment) target;
        fragment.refreshLayout = event;
        // Pre-increment: the counter advances before it is copied into the request, so a fragment
        // on page 1 asks for page 2 and then holds 2.
        fragment.mLotteryFilterRequest.setPageNum(++fragment.page);
        follow.FollowPresenter presenter = (follow.FollowPresenter) fragment.presenter;
        fragment.getActivity();
        presenter.loadData(fragment.mLotteryFilterRequest);

    }

    /**
     * Kind 4 asks the presenter for profile, wallet and records, then has the fragment refresh its
     * own info. Every other kind treats the target as a GameVenue and refreshes its pager.
     */
    @Override
    public void onRefresh(SmartRefreshLayout layout) {
        switch (kind) {
            case 4:
                MineFragment fragment = (MineFragment) target;
                MinePresenter presenter = (MinePresenter) fragment.presenter;
                presenter.loadProfile();
                ((MinePresenter) fragment.presenter).loadWallet();
                ((MinePresenter) fragment.presenter).loadRecords();
                fragment.refreshInfo();
                break;
            default:
                GameVenue fragment2 = (GameVenue) target;
                fragment2.pager.refresh();
                break;
        }
    }

    @Override
    public void onChildClick(int position, View view, BaseQuickAdapter adapter) {

        int i;
        switch (kind) {

            // Toggles a ball in the multi-ball grid; items holds the selected positions as boxed
            // Integers.
            case 0: {
                MultipleBallsTabContentFragment fragment = (MultipleBallsTabContentFragment) target;
                ArrayList arrayList = fragment.items;
                if (arrayList.contains(position)) { // Check if position is already selected
                    // Deselecting rebinds the cell through the adapter to restore its background;
                    // selecting paints the tapped view directly.
                    fragment.adapter.notifyItemChanged(position);
                    // The Object cast makes remove drop the Integer value; remove(int) would
                    // instead remove the element at index position.
                    arrayList.remove((Object) position);
                } else {
                    i = ContextCompat.getColor(fragment.requireContext(), R.color.liuhecai_selected_cell); // this cell background change
                    view.setBackgroundColor(i);
                    arrayList.add(position);
                }

                // toggleBet gets the same group whether the cell was just selected or deselected.
                fragment.toggleBet((model.BetInfo) fragment.groups.get(position));
                break;
            }
            // Same toggle as case 0, for the one-ball grid.
            case 1: {

                OneBallTabContentFragment fragment2 = (OneBallTabContentFragment) target;
                ArrayList arrayList2 = fragment2.items;
                if (arrayList2.contains(position)) {
                    fragment2.adapter.notifyItemChanged(position);
                    arrayList2.remove((Object) position);
                } else {
                    i = ContextCompat.getColor(fragment2.requireContext(), R.color.liuhecai_selected_cell);
                    view.setBackgroundColor(i);
                    arrayList2.add(position);
                }

                fragment2.toggleBet((model.BetInfo) fragment2.groups.get(position));
                break;
            }
            case 5: {
                PersonalReportFragment fragment3 = (PersonalReportFragment) target;
                // Maps the tapped label to a request period: 今天 (today) to today, 昨天 (yesterday)
                // to yesterday, 一个月内 (within a month) to month. Any other label keeps the previous
                // period, yet the selection still moves and the report is reloaded.
                if (((String) fragment3.dateLabels.get(position)).equals("今天")) {
                    fragment3.dateRequest.setEnumReqTime("today");
                } else if (((String) fragment3.dateLabels.get(position)).equals("昨天")) {
                    fragment3.dateRequest.setEnumReqTime("yesterday");
                } else if (((String) fragment3.dateLabels.get(position)).equals("一个月内")) {
                    fragment3.dateRequest.setEnumReqTime("month");
                }
                fragment3.dateSelection.select(position);
                // Rebinds the whole list so both the old and the new selected label redraw.
                adapter.notifyDataSetChanged();

                PersonalReportPresenter presenter = (PersonalReportPresenter) fragment3.presenter;
                presenter.loadReport(fragment3.dateRequest);

                break;
            }
            case 6: {
                WithdrawalCardFragment fragment4 = (WithdrawalCardFragment) target;
                int i5 = 0;

                // Scans indexes 0 through size for the one equal to position and opens the bank
                // screen for it. The loop leaves only through the return, so this case never
                // reaches case 7. With 4 keys and position 2, the activity starts once at index 2
                // and the loop returns at index 5.
                while (true) {
                    ArrayList arrayList3 = fragment4.bankKeys;
                    int size = arrayList3.size();
                    ArrayList arrayList4 = fragment4.bankIds;

                    if (i5 > size) {
                        return;
                    }
                    if (position == i5) {
                        String str = (String) arrayList3.get(i5);
                        String str2 = (String) arrayList3.get(i5);

                        Log.d("data_CardFragment", "key: " + str + " value: " + arrayList4.get(i5));
                        Intent intent = new Intent(fragment4.getActivity(), WithdrawalBanksActivity.class);
                        // NameBank is 添加 (add) followed by the bank key; bankId comes from the
                        // same index of bankIds, so bankKeys and bankIds must stay aligned.
                        intent.putExtra("NameBank", "添加" + str2);
                        intent.putExtra("bank", str);
                        intent.putExtra("bankId", (Serializable) arrayList4.get(i5));
                        fragment4.startActivity(intent);
                    }
                    i5++;
                }
            }
            // Same scan and launch as case 6, for the self-withdrawal screen.
            case 7: {
                WithdrawalSelfFragment fragment5 = (WithdrawalSelfFragment) target;
                int i6 = 0;
                while (true) {
                    ArrayList arrayList5 = fragment5.bankKeys;
                    int size2 = arrayList5.size();
                    ArrayList arrayList6 = fragment5.bankIds;

                    if (i6 > size2) {
                        return;
                    }
                    if (position == i6) {
                        String str3 = (String) arrayList5.get(i6);
                        String str4 = (String) arrayList5.get(i6);
                        Log.d("data_click", "key: " + str3 + " value: " + arrayList6.get(i6));
                        Intent intent2 = new Intent(fragment5.getActivity(), WithdrawalBanksActivity.class);
                        intent2.putExtra("NameBank", "添加" + str4);
                        intent2.putExtra("bank", str3);
                        intent2.putExtra("bankId", (Serializable) arrayList6.get(i6));
                        fragment5.startActivity(intent2);
                    }
                    i6++;
                }
            }

            default: {
                FragmentRightRoomTab fragment6 = (FragmentRightRoomTab) target;
                ArrayList arrayList7 = fragment6.rooms;
                // Ignores the tap when the room list is empty or position is -1; otherwise
                // publishes the bet, the list itself, the room type and the index through
                // BetSelection's static fields and opens the end drawer.
                if (arrayList7.size() != 0) {
                    if (position != -1) {
                        app.selection.BetSelection.selectedBet = (BetItem) arrayList7.get(position);
                        app.selection.BetSelection.bets = arrayList7;
                        app.selection.BetSelection.roomType = fragment6.roomType;
                        app.selection.BetSelection.selectedIndex = position;
                        app.selection.BetSelection.visible = true;
                        // Throws when no drawer view is set for that gravity (END).
                        FragmentRightRoomTab.drawerLayout.openDrawer(GravityCompat.END);
                    }
                }
                break;
            }
        }
    }

}
