/*
 * Shows the hot content: a banner built from image URLs, hot data kept in hotData, and a
 * two-column grid of videos. One HotRefreshListener is both the refresh and the load-more
 * listener, and it is called once at view creation to load the first page. Answers arrive in
 * showBanners, showHotData, showPage and httpError. The page and error paths both call finishLoad,
 * which stops the indicators when refreshHandle holds the layout. pageNum decides whether a page
 * replaces or extends the list.
 */
package com.quanelin.myframe.ui.fragment.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.request.FilterRequest;
import app.response.BannerResponse;
import app.response.HotDataResponse;
import app.response.VideoListResponse;
import app.ui.home.BannerAdapter;
import app.ui.home.HotRefreshListener;
import app.ui.home.SpacingItemDecoration;
import app.view.Attachable;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import ekrlri.cvgonf.npqiyu.R;
import listener.DataClickListener;
import presenter.HotPresenter;
import recycler.FollowAdapter;

/** Hot list of the home tab: banners, hot data and pages of videos (HotRefreshListener drives the paging). */
public class HotFragment extends Fragment implements Attachable {
    /**
     * Attached in the constructor, before any view exists, so answers may come while views are
     * still null; the null checks on banner and adapter cover that case.
     */
    public HotPresenter presenter = new HotPresenter();
    /** The layout (refresh) or load-more event that started the running load; closed when it ends. */
    public Object refreshHandle;
    /**
     * When a page arrives while this is 1, the page replaces the list.
     */
    public int pageNum = 1;
    public BannerResponse banners;
    public HotDataResponse hotData;
    public VideoListResponse page;
    public Banner banner;
    public SmartRefreshLayout refreshLayout;
    public FollowAdapter adapter;

    public HotFragment() {
        presenter.attachView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hot, container, false);
        banner = view.findViewById(R.id.hot_banner);
        refreshLayout = view.findViewById(R.id.hot_refresh);
        RecyclerView list = view.findViewById(R.id.hot_list);
        // Two videos per row.
        list.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        list.addItemDecoration(new SpacingItemDecoration());
        adapter = new FollowAdapter(R.layout.item_lottery_live, 1, getActivity(), null);
        adapter.itemListener = new DataClickListener(29, this, null);
        list.setAdapter(adapter);
        // One listener with a fresh filter request serves both pull-down and load-more.
        HotRefreshListener listener = new HotRefreshListener(this, new FilterRequest());
        refreshLayout.setOnRefreshListener(listener);
        refreshLayout.setOnLoadMoreListener(listener);
        // Starts the first load directly, without waiting for a pull.
        listener.onRefresh(refreshLayout);
        return view;
    }

    public void showBanners(BannerResponse response) {
        banners = response;
        ArrayList<String> urls = new ArrayList<>();
        // Only the image addresses are passed on, in answer order.
        for (BannerResponse.Banner item : response.getData()) {
            urls.add(item.getImage());
        }
        if (banner != null) {
            banner.setAdapter(new BannerAdapter(this, urls));
        }
    }

    public void showHotData(HotDataResponse response) {
        hotData = response;
    }

    /** Page 1 replaces the list, a later page appends to it. */
    public void showPage(VideoListResponse response) {
        page = response;
        // Called first, so the indicator stops even when the answer carries an error code.
        finishLoad();
        if (response.getCode() == 0 && adapter != null) {
            // For example, pageNum 1 sets the rows, and pageNum 3 appends its rows after those of
            // pages 1 and 2.
            if (pageNum == 1) {
                adapter.setNewData(response.getData().getData());
            } else {
                adapter.addData(response.getData().getData());
            }
        }
    }

    public void httpError(String msg) {
        // A failed load only stops the indicator; rows already shown stay.
        finishLoad();
    }

    public void finishLoad() {
        // Finishing both refresh and load-more covers whichever one started the load; any other
        // handle, null included, leaves the indicators running.
        if (refreshHandle instanceof SmartRefreshLayout) {
            ((SmartRefreshLayout) refreshHandle).finishRefresh();
            ((SmartRefreshLayout) refreshHandle).finishLoadMore();
        }
    }
}
