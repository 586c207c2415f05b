/*
 * Shows one ranking list of the current room. reload fills the request with the current room's id
 * as anchor, the tab as time type and the first page of 20, then calls the presenter method chosen
 * by the "type" argument. setRanking swaps in the returned list, and a tapped row goes to
 * DispatchHandler type 13. The anchor profile that comes back through showDeposit is kept and
 * shown in a dialog with nickname and room. Errors are shown as a toast.
 */
package com.quanelin.myframe.ui.fragment.room;

import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.adapter.DispatchHandler;
import app.bean.RankingItem;
import app.contract.RankingView;
import app.lifecycle.LifecycleView;
import app.presenter.ListPresenter;
import app.request.TimeAnchorRequest;
import app.result.RankResponse;
import app.result.VideoResponse;
import app.util.ToastUtil;
import app.view.BaseMvpFragment;
import contract.ResultView;
import ekrlri.cvgonf.npqiyu.R;
import quickadapter.BaseQuickAdapter;
import quickadapter.BaseViewHolder;
import roominfo.RoomHolder;

/**
 * One ranking tab of the current room (argument "type": 0 consumption, 1 contribution, 2 profit); a tapped row opens
 * that anchor's profile (DispatchHandler type 13, RoomRecordPresenter.loadSimpleVideo -> showDeposit).
 */
public class FragmentRoomRanking extends BaseMvpFragment<ListPresenter> implements RankingView, LifecycleView, ResultView {
    public static FragmentRoomRanking instance;
    public final TimeAnchorRequest request = new TimeAnchorRequest();
    // Gift-type filter of the ranking (DispatchHandler): the same request.
    public final TimeAnchorRequest filter = request;
    public List<RankingItem> rankings = new ArrayList<>();
    public int rankState;
    public int roomId;
    /**
     * Sent as the time type; reload reads it each time, so set it before calling reload.
     */
    public int tab;
    public BaseQuickAdapter adapter;
    public VideoResponse profile;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_room_ranking;
    }

    @Override
    public void initData() {
        presenter = new ListPresenter();
    }

    @Override
    public void initViews() {
        RecyclerView list = rootView.findViewById(R.id.rank_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BaseQuickAdapter(rankings, android.R.layout.simple_list_item_1) {
            @Override
            public void convert(BaseViewHolder helper, Object item) {
                ((TextView) helper.itemView).setText(((RankingItem) item).getName() + " " + ((RankingItem) item).getAmount());
            }
        };
        adapter.onItemClickListener = (position, view, a) -> new DispatchHandler(13, this).bindViewClick(view, position);
        list.setAdapter(adapter);
        reload();
    }

    /** Asks the ranking of this tab again (time_type = tab). */
    public void reload() {
        request.setAnchorId(String.valueOf(RoomHolder.current.getRoom_id()));
        request.setTimeType(tab);
        request.setPageNum(1);
        request.setPageSize(20);
        // Any value other than 0 or 1 asks the profit ranking, while a missing key reads as 0 and
        // asks the consumption ranking.
        int type = requireArguments().getInt("type");
        if (type == 0) {
            ((ListPresenter) presenter).requestConsumptionRank(request);
        } else if (type == 1) {
            ((ListPresenter) presenter).requestContributionRank(request);
        } else {
            ((ListPresenter) presenter).requestRankProfit(request);
        }
    }

    public void setRanking(RankResponse response) {
        // A null list becomes an empty one, so the adapter always gets a list. The field is
        // replaced rather than filled, which is why setData is called with it.
        rankings = response.getData() == null ? new ArrayList<>() : response.getData();
        adapter.setData(rankings);
    }

    /** The profile of a tapped anchor. */
    @Override
    public void showDeposit(VideoResponse response) {
        profile = response;
        // Without data the profile is still stored, but no dialog is shown.
        if (response.getData() != null) {
            new AlertDialog.Builder(requireContext()).setTitle(response.getData().getNickName()).setMessage("房间 " + response.getData().getRoom_id()).show();
        }
    }

    @Override
    public void httpError(String msg) {
        ToastUtil.show(msg);
    }
}
