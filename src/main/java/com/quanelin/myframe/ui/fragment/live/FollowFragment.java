/*
 * Shows a two-column grid of items fetched through a presenter, using a filter request built from
 * the fragment's "type" argument. initData creates the presenter, and initViews builds the
 * request, wires the grid and the refresh and load-more listeners, and asks for the first page.
 * Results come back through onListLoaded, which fills or extends the adapter; failures come back
 * through httpError. Both end any running refresh animation on refreshLayout. validateLoad is
 * called after each list result and on refresh events, and keeps a small counter that makes the
 * grid visible.
 */
package com.quanelin.myframe.ui.fragment.live;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import ekrlri.cvgonf.npqiyu.R;

import java.util.List;

import app.adapter.DispatchHandler;
import app.view.BaseMvpFragment;
import app.callback.ActionDispatcher;
import app.request.FilterRequest;
import app.util.ThrottleTimer;

import listener.DataClickListener;

import refresh.LoadMoreEvent;

import entity.RefreshEvent;

import app.response.VideoListResponse;

import contract.FollowView;

import follow.FollowPresenter;

import recycler.FollowAdapter;

import app.widget.GridSpacingDecoration;

/**
 * 关注
 */
public class FollowFragment extends BaseMvpFragment<FollowPresenter> implements FollowView {

    @BindView(R.id.recycler_follow)
    RecyclerView recyclerFollow;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    /**
     * Counter read and raised only by validateLoad; it stops rising at 2.
     */
    public int loadCount = 0;
    @BindView(R.id.viewContainer)
    LinearLayout viewContainer;

    public int type = 0;
    /**
     * Page number put into the request; while it is 1, onListLoaded replaces the adapter's data
     * instead of appending to it.
     */
    public int page = 1;
    public final int initialPage = 1;
    public final int pageSize = 10;
    public FilterRequest mLotteryFilterRequest;
    public FollowAdapter adapter;
    public List list;
    /**
     * Cast to SmartRefreshLayout whenever a load ends, so any object stored here must be one or
     * the cast throws; while it is null, finishing is skipped.
     */
    public LoadMoreEvent refreshLayout;

    @Override
    public void initData() {
        BaseMvpFragment.initPresenters();
        // The presenter is created here because initViews calls it straight away.
        presenter = new FollowPresenter();
    }

    @Override
    public void initViews() {
        // Throws if the fragment has no arguments bundle; a missing "type" key gives 0.
        type = getArguments().getInt("type");
        mLotteryFilterRequest = new FilterRequest();
        mLotteryFilterRequest.setCate(type);
        mLotteryFilterRequest.setPageSize(pageSize);
        mLotteryFilterRequest.setPageNum(page);
        mLotteryFilterRequest.setCondition( "");

        // Two spans, the same count passed first to the spacing decoration.
        GridLayoutManager manager = new GridLayoutManager( getActivity(),2 );
        recyclerFollow.addItemDecoration(new GridSpacingDecoration(2,25,true ));
        recyclerFollow.setLayoutManager(manager);

        smartRefresh.setRefreshHeader(new ClassicsHeader(getActivity(), null));
        smartRefresh.setOnRefreshListener(new DispatchHandler(10,this));
        smartRefresh.setOnLoadMoreListener(new ActionDispatcher(2,this));

        presenter.loadData(mLotteryFilterRequest);
    }

    @Override
    public void onRefreshEvent(RefreshEvent event) {
        validateLoad();
    }

    @Override
    public void onListLoaded(VideoListResponse response ) {
        if (refreshLayout != null) {
            ((SmartRefreshLayout) refreshLayout).finishRefresh();
            ((SmartRefreshLayout) refreshLayout).finishLoadMore();
        }
        // Only code 0 touches the list; any other code leaves the adapter as it was but still
        // counts in validateLoad below.
        if (response.getCode()==0){
            list  = response.getData().getData();
            // The adapter and its empty view are built once, on the first successful result, and
            // reused for every later one.
            if (adapter==null){
                adapter = new FollowAdapter( R.layout.item_lottery_live,3, getActivity(),list);
                // Inflated with the refresh layout as parent for its layout params but not
                // attached, since the adapter shows it when the list is empty.
                adapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.empty_view1, smartRefresh, false));
                recyclerFollow.setAdapter(adapter);
            }
            if (page == 1) {
                adapter.setNewData(list);
            } else {
                adapter.addData(list);
            }
            // Replaced on each success, so item clicks always use the listener built with the
            // latest response.
            adapter.itemListener = new DataClickListener(29, this, response);
        }
        validateLoad();
    }

    public final ThrottleTimer loadValidator = new ThrottleTimer();

    // Counts finished loads and shows the list once the first one has arrived.
    public void validateLoad() {
        // Trace: the 1st call raises 0 to 1 and shows the grid, and the 2nd raises 1 to 2 and
        // shows it again. From the 3rd call on, 2 > 1 returns early, so the count never passes 2.
        if (loadCount > initialPage) {
            return;
        }
        loadCount++;
        Log.d("loadValidator: ",""+loadCount);
        if (loadCount > initialPage-1) {
            recyclerFollow.setVisibility( View.VISIBLE );
        }
    }

    @Override
    public void httpError(String error) {
        // Only the refresh animations stop; the list, the adapter and the grid's visibility are
        // left as they were.
        if (refreshLayout != null) {
            ((SmartRefreshLayout) refreshLayout).finishRefresh();
            ((SmartRefreshLayout) refreshLayout).finishLoadMore();
        }
    }

    @Override
    public void onDestroyView2() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_follow;
    }
}
