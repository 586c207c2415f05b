/*
 * Shows the lottery hall. On creation it builds two tab labels and the hall list, and requests the
 * lottery list. A successful answer refills lotteryIds and, through updateList, the shared items
 * and adapter list, while a failed one only shows a message. The play and history labels set
 * currentTab and keep exactly one of the two selected. Rows are drawn by HallAdapter, which sends
 * row taps to MultiHolder and taps on the select child to DispatchHandler, both built with this
 * fragment. switchTab opens the betting or history screen for the row at selection.selected,
 * passing selectedLotteryId and that row's name.
 */
package com.quanelin.myframe.ui.fragment.game;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.quanelin.myframe.ui.activity.liuhecai.game_choice.LotteryGameChoiceActivity;
import com.quanelin.myframe.ui.fragment.home.LotteryDetailListActivity;

import java.util.ArrayList;
import java.util.List;

import adapter.ItemAdapter;
import app.adapter.DispatchHandler;
import app.api.ApiService;
import app.bean.LotteryItem;
import app.holder2.MultiHolder;
import app.net.ApiClient;
import app.net.BaseObserver;
import app.response.LotteryListRecordResponse;
import app.rx.ContentResolverQuery;
import app.util.ToastUtil;
import ekrlri.cvgonf.npqiyu.R;
import lottery.ListSelection;

/**
 * Lottery hall tab: the lotteries of the server with their last draw. Tapping one opens it on the
 * current tab's screen (0: betting, 1: draw history) with its LOTTERY_ID and LOTTERY_NAME.
 */
public class LottertFragment extends Fragment {
    public List lotteryIds = new ArrayList();   // the lotteries' ids, as strings
    public int selectedLotteryId;               // id of the chosen lottery
    /**
     * 0 is the betting tab and 1 the history tab; it starts at 0 to match the play label, which is
     * selected at creation.
     */
    public int currentTab;
    /**
     * After updateList this is the same list object as adapter.list.
     */
    public List items = new ArrayList();
    public ItemAdapter adapter;
    /**
     * Shared with the row adapter and MultiHolder; its selected index decides which row is
     * highlighted and which row's name switchTab sends.
     */
    public final ListSelection selection = new ListSelection();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_lottert, container, false);
        TextView play = root.findViewById(R.id.tvPlay);
        TextView history = root.findViewById(R.id.tvHistory);
        play.setSelected(true);
        play.setOnClickListener(v -> {
            currentTab = 0;
            play.setSelected(true);
            history.setSelected(false);
        });
        history.setOnClickListener(v -> {
            currentTab = 1;
            history.setSelected(true);
            play.setSelected(false);
        });
        adapter = new HallAdapter();
        ((RecyclerView) root.findViewById(R.id.rvLotteries)).setAdapter(adapter);
        ApiClient.getRetrofit().create(ApiService.class).getLotteryListRecord()
                .compose(ContentResolverQuery.TRANSFORMER)
                .subscribe(new BaseObserver() {
                    @Override
                    public void onSuccess(Object response) {
                        LotteryListRecordResponse reply = (LotteryListRecordResponse) response;
                        // On a failed answer the previous ids and rows stay as they were.
                        if (!reply.isSuccess()) {
                            ToastUtil.show(reply.getMsg());
                            return;
                        }
                        // Cleared first so ids from an earlier answer do not remain alongside the
                        // new ones.
                        lotteryIds.clear();
                        for (LotteryItem item : reply.getData()) {
                            lotteryIds.add(item.getId());
                        }
                        updateList(reply.getData());
                    }

                    @Override
                    public void onFailure(Throwable e, String errorDesc) {
                        ToastUtil.show(errorDesc);
                    }
                });
        return root;
    }

    /** Opens the chosen lottery (selectedLotteryId) on the screen of the given tab. */
    public void switchTab(int tab) {
        currentTab = tab;
        // The name comes from items at selection.selected while the id comes from
        // selectedLotteryId; selection.selected must be a valid index into items, or get throws.
        LotteryItem item = (LotteryItem) items.get(selection.selected);
        // Tab 0 opens LotteryGameChoiceActivity; any other value opens LotteryDetailListActivity.
        startActivity(new Intent(getActivity(), tab == 0 ? LotteryGameChoiceActivity.class : LotteryDetailListActivity.class)
                .putExtra("LOTTERY_ID", selectedLotteryId).putExtra("LOTTERY_NAME", item.getName()));
    }

    public void updateList(List list) {
        // items and the adapter share one list instance, so an adapter position and the same index
        // in items refer to the same lottery.
        items = list;
        // Without an adapter only items is updated.
        if (adapter != null) {
            adapter.list = list;
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Rows of the hall: name and last draw of each lottery; a tap opens it (MultiHolder), a tap on its
     * 选中 child takes it from the list as the selected lottery (DispatchHandler.removeItem).
     */
    public final class HallAdapter extends ItemAdapter {
        public final MultiHolder selector = new MultiHolder(0, selection, LottertFragment.this);
        public final DispatchHandler remover = new DispatchHandler(12, LottertFragment.this);

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lottery_hall, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            LotteryItem item = (LotteryItem) list.get(position);
            ((TextView) holder.itemView.findViewById(R.id.tvTabText)).setText(item.getName() + "  第" + item.getIssue() + "期  " + item.getCode());
            // Only the row at selection.selected is drawn selected; every other row is cleared,
            // since row views are reused.
            holder.itemView.setSelected(position == selection.selected);
            // The position is read at click time, not taken from the bind argument, so it stays
            // correct after rows are removed or moved.
            holder.itemView.setOnClickListener(v -> selector.onItemSelected(holder.getAbsoluteAdapterPosition(), v, this));
            holder.itemView.findViewById(R.id.tvSelect).setOnClickListener(v -> remover.removeItem(holder.getAbsoluteAdapterPosition(), v, this));
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }
}
