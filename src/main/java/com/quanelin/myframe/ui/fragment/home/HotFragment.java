package com.quanelin.myframe.ui.fragment.home;

import androidx.fragment.app.Fragment;

import app.response.BannerResponse;
import app.response.HotDataResponse;
import app.response.VideoListResponse;
import app.view.Attachable;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import presenter.HotFragmentContract;

/** Hot list of the home tab: banners, hot data and pages of videos (HotRefreshListener drives the paging). */
public class HotFragment extends Fragment implements Attachable {
    public HotFragmentContract presenter = new HotFragmentContract();
    /** The layout (refresh) or load-more event that started the running load; closed when it ends. */
    public Object refreshHandle;
    public int pageNum = 1;
    public BannerResponse banners;
    public HotDataResponse hotData;
    public VideoListResponse page;

    public HotFragment() {
        presenter.attachView(this);
    }

    public void showBanners(BannerResponse response) {
        banners = response;
    }

    public void showHotData(HotDataResponse response) {
        hotData = response;
    }

    public void showPage(VideoListResponse response) {
        page = response;
        finishLoad();
    }

    public void httpError(String msg) {
        finishLoad();
    }

    public void finishLoad() {
        if (refreshHandle instanceof SmartRefreshLayout) {
            ((SmartRefreshLayout) refreshHandle).finishRefresh();
            ((SmartRefreshLayout) refreshHandle).finishLoadMore();
        }
    }
}
