/*
 * Lists the rooms of one category in the drawer. initViews reads the category from the "cate"
 * argument, builds a one-line-per-room adapter over the rooms list and asks FollowPresenter for
 * that category. When the list arrives, each raw row is turned into a Room through a Gson round
 * trip and the adapter is refreshed. A tap is handed to ActionDispatcher type 8, and errors,
 * refresh events and view teardown do nothing.
 */
package com.quanelin.myframe.ui.fragment.room;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.ArrayList;

import app.bet.BetItem;
import app.callback.ActionDispatcher;
import app.request.FilterRequest;
import app.response.VideoListResponse;
import app.view.BaseMvpFragment;
import contract.FollowView;
import ekrlri.cvgonf.npqiyu.R;
import entity.RefreshEvent;
import follow.FollowPresenter;
import quickadapter.BaseQuickAdapter;
import quickadapter.BaseViewHolder;

/** A room category tab of the room's right drawer (argument "cate"): its rooms; a tap selects one (ActionDispatcher). */
public class FragmentRightRoomTab extends BaseMvpFragment<FollowPresenter> implements FollowView {
    public static DrawerLayout drawerLayout;
    /**
     * This is the list the adapter holds. onListLoaded clears and refills it in place, so the
     * adapter keeps the same reference.
     */
    public final ArrayList rooms = new ArrayList<>();
    public int roomType;
    public BaseQuickAdapter adapter;

    /** A room of the category as the tab lists it. */
    public static class Room extends BetItem {
        private int room_id;
        private String nickName;

        public int getRoomId() { return room_id; }
        public String getNickName() { return nickName; }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_right_room_tab;
    }

    @Override
    public void initData() {
        presenter = new FollowPresenter();
    }

    @Override
    public void initViews() {
        roomType = requireArguments().getInt("cate");
        RecyclerView list = rootView.findViewById(R.id.room_tab_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BaseQuickAdapter(rooms, android.R.layout.simple_list_item_1) {
            @Override
            public void convert(BaseViewHolder helper, Object item) {
                ((android.widget.TextView) helper.itemView).setText(((Room) item).getNickName());
            }
        };
        adapter.onItemClickListener = new ActionDispatcher(8, this);
        list.setAdapter(adapter);
        FilterRequest request = new FilterRequest();
        request.setCate(roomType);
        presenter.loadData(request);
    }

    @Override
    public void onListLoaded(VideoListResponse response) {
        // Cleared first, so a reply without data leaves an empty list rather than the rooms of the
        // previous reply.
        rooms.clear();
        if (response.getData() != null && response.getData().getData() != null) {
            for (Object row : response.getData().getData()) {
                // Each row has no fixed type, so it is written to a JSON tree and read back as
                // Room, which fills room_id and nickName by field name.
                rooms.add(new Gson().fromJson(new Gson().toJsonTree(row), Room.class));
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void httpError(String error) {
    }

    @Override
    public void onRefreshEvent(RefreshEvent event) {
    }

    @Override
    public void onDestroyView2() {
    }
}
