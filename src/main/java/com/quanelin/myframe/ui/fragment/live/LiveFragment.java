/*
 * Builds the live screen. It asks the presenter for a category list, and when the list arrives it
 * turns each category into a tab page of a ViewPager linked to a tab bar. It then tells the first
 * tab's fragment to load its data. Until that first list arrives the user can pull to refresh;
 * afterwards pull-to-refresh is switched off. Two clickable areas either open customer service
 * through the host activity or start the search screen. Only showProfile and httpError react to
 * results; the other view callbacks are empty.
 */
package com.quanelin.myframe.ui.fragment.live;

import android.content.Intent;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.quanelin.myframe.bean.HostCarteResponse;
import com.quanelin.myframe.ui.activity.mine.LiveSerchActivity;

import ekrlri.cvgonf.npqiyu.R;

import java.util.ArrayList;

import app.callback.ActionDispatcher;
import app.presenter.RoomRecordPresenter;
import app.view.BaseMvpActivity;
import app.view.BaseMvpFragment;

import app.result.VideoResponse;
import app.result.LivePayDeductResponse;
import app.result.LotteryListResponse;
import app.result.FollowListResponse;
import app.result.ClassifyListResponse;

import tab.TabFragment;

import model.ApiResponse;
import app.response.EmptyResponse;
import app.response.TypeGamesResponse;
import app.response.GameTypeListResponse;

import contract.ResultView;
import app.lifecycle.LifecycleView;

import live.TabPagerAdapter;

/**
 * 直播
 */
public class LiveFragment extends BaseMvpFragment<RoomRecordPresenter> implements ResultView, LifecycleView {

    @BindView(R.id.tab_layout)
    XTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Category entries from the latest list response, handed to the pager adapter; cleared and
     * refilled on each response so repeated responses do not stack.
     */
    public final ArrayList categories = new ArrayList<>();
    /**
     * Index of the tab whose fragment is told to load as soon as the tabs are built.
     */
    public static final int defaultTab = 0;

    @Override
    public void initData() {
        BaseMvpFragment.initPresenters();
        // Created here before initViews, which calls loadClassifyList on it.
        presenter = new RoomRecordPresenter();
    }

    @Override
    public void initViews() {

        // Pull-to-refresh works only until tabs first arrive; showProfile turns it off.
        swipeRefreshLayout.setOnRefreshListener(new ActionDispatcher( 3,this));
        swipeRefreshLayout.setEnabled(true);

        presenter.loadClassifyList();
    }

    @Override
    public void showProfile(ClassifyListResponse response) {
        // A null field means the bindings were cleared, so a response that arrives after that is
        // dropped.
        if (swipeRefreshLayout == null) return;
        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout.setEnabled(false);
        categories.clear();
        // getData() must be non-null or addAll throws.
        categories.addAll(response.getData());

        viewPager.setAdapter(new TabPagerAdapter(getChildFragmentManager(), categories));
        // ViewPager keeps two pages on each side of the current one alive, so nearby tabs are not
        // rebuilt while swiping.
        viewPager.setOffscreenPageLimit(2);

        tabLayout.setTabMode( 0 );
        // Tabs are linked after the adapter is set. The next line needs at least one entry, with
        // the one at defaultTab a TabFragment, or it throws.
        tabLayout.setupWithViewPager( viewPager );
        ((TabFragment) ((TabPagerAdapter) viewPager.getAdapter()).getItem(defaultTab)).loadData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_live;
    }

    /**
     * This and the callbacks below through showStatus have empty bodies, so these results are
     * ignored on this screen.
     */
    @Override
    public void showBlacklist(LivePayDeductResponse event) {

    }
    @Override
    public void showEmpty(){

    }

    @Override
    public void showDeposit(VideoResponse event) {

    }

    @Override
    public void showResult(EmptyResponse event) {

    }

    @Override
    public void showSessions(LotteryListResponse session) {

    }
    @Override
    public void showDetail(TypeGamesResponse event){}
    @Override
    public void showError(String code){}
    @Override
    public void showMessage(String msg){}
    @Override
    public void showInfo(HostCarteResponse response){}
    @Override
    public void showNoMore(){}
    @Override
    public void showSummary(GameTypeListResponse event){}
    @Override
    public void showResponse(ApiResponse event){}
    @Override
    public void showDepositEvent(VideoResponse event){}
    @Override
    public void refreshComplete(){}

    @Override
    public void showStatusError(FollowListResponse status) {
    }

    @Override
    public void showStatus(FollowListResponse event) {

    }

    @Override
    public void httpError(String error) {
      // Same null guard as showProfile; refreshing stops, but the enabled state is left as it is.
      if (swipeRefreshLayout == null) return;
      swipeRefreshLayout.setRefreshing(false);
    }

    @OnClick({R.id.customer, R.id.layout_serch})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.customer: // 客服
                ((BaseMvpActivity)getActivity()).openCustomerService();
                break;
            case R.id.layout_serch:
                // The application context only supplies the package for the explicit intent; the
                // fragment's own startActivity launches it.
                startActivity(new Intent(getActivity().getApplicationContext(), LiveSerchActivity.class));
                break;
            default:
                break;

        }
    }
}
