package com.quanelin.myframe.ui.fragment.room;

import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.bean.RankingItem;
import app.contract.RankingView;
import app.lifecycle.LifecycleView;
import app.presenter.ListPresenter;
import app.request.TimeAnchorRequest;
import app.result.RankResponse;
import app.view.BaseMvpFragment;
import ekrlri.cvgonf.npqiyu.R;
import roominfo.RoomHolder;

/** One ranking tab of the current room (argument "type": 0 consumption, 1 contribution, 2 profit). */
public class FragmentRoomRanking extends BaseMvpFragment<ListPresenter> implements RankingView, LifecycleView {
    public static FragmentRoomRanking instance;
    public final TimeAnchorRequest request = new TimeAnchorRequest();
    // Gift-type filter of the ranking (DispatchHandler): the same request.
    public final TimeAnchorRequest filter = request;
    public List<RankingItem> rankings = new ArrayList<>();
    public int rankState;
    public int roomId;
    public int tab;
    public TextView list;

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
        list = rootView.findViewById(R.id.rank_list);
        reload();
    }

    /** Asks the ranking of this tab again (time_type = tab). */
    public void reload() {
        request.setAnchorId(String.valueOf(RoomHolder.current.getRoom_id()));
        request.setTimeType(tab);
        request.setPageNum(1);
        request.setPageSize(20);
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
        rankings = response.getData() == null ? new ArrayList<>() : response.getData();
        StringBuilder sb = new StringBuilder();
        for (RankingItem item : rankings) {
            sb.append(item.getName()).append(' ').append(item.getAmount()).append('\n');
        }
        list.setText(sb);
    }

    public void httpError(String msg) {
        list.setText(msg);
    }
}
