package com.quanelin.myframe.ui.activity;

import static app.PartTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.quanelin.myframe.MyApplication;
import com.quanelin.myframe.ui.activity.login.LoginActivity;
import com.quanelin.myframe.ui.activity.mine.LiveSerchActivity;
import com.quanelin.myframe.ui.activity.room.RoomMainActivity;
import com.quanelin.myframe.ui.activity.start.CheckActivity;
import com.quanelin.myframe.ui.fragment.home.HomeFragment;
import com.quanelin.myframe.ui.fragment.home.HotFragment;
import com.quanelin.myframe.ui.fragment.live.FollowFragment;
import com.quanelin.myframe.ui.fragment.live.LiveFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;
import java.util.function.Consumer;

import app.PartTests;
import app.dispatch.EventBus;
import app.response.VideoListResponse;
import config.ConfigInitializer;
import ekrlri.cvgonf.npqiyu.R;
import live.TabPagerAdapter;
import model.AppInfo;
import prefs.PreferenceHelper;
import stubserver.StubServer;
import tab.TabFragment;

/** The main screen (issue 7): its tabs, home hot list and banner (J-38), live categories (J-15), search and
 *  customer service (J-16), follow list (J-17), signed in, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MainPartTest {
    private final String base = PartTests.BASE;
    private StubServer server;

    @Before
    public void signIn() throws Exception {
        server = PartTests.serve("t1");
        app.click.DebouncedClickListener.clickEnabled = true;
        MyApplication.appInfo = new Gson().fromJson("{\"code\":0,\"data\":{\"customer_url\":\"" + base + "/service\"}}", AppInfo.class);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static MainActivity tab(int id) {
        MainActivity main = main();
        main.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static List<VideoListResponse.Video> rows(RecyclerView.Adapter<?> adapter) {
        return ((recycler.FollowAdapter) adapter).dataList;
    }

    /** The user's pull-up: the list, laid out shorter than its rows, scrolled to its end. */
    private static void scrollToEnd(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 60);
        list.scrollBy(0, 100_000);
    }

    private static Intent started(android.app.Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        assertTrue(waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null));
        return next[0];
    }

    private long inits() {
        synchronized (server.log) {
            return server.log.stream().filter("POST /platform-ns/v1.0/init"::equals).count();
        }
    }

    // start -> login (phone + SMS code) -> MainActivity: six bottom tabs, home shown; each tab shows its fragment
    // and hides the others
    @Test
    public void startAndLoginLeadToMainWithTabs() throws Exception {
        PreferenceHelper.getInstance().putString("token", "");
        V2TIMManager.getInstance().logout(new V2TIMCallback() { public void onError(int c, String d) { } public void onSuccess() { } });
        CheckActivity check = Robolectric.buildActivity(CheckActivity.class).setup().get();
        Intent toLogin = started(check);
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        long inits = inits();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        assertTrue(waitFor(() -> inits() > inits));
        ((TextView) login.findViewById(R.id.et_phone)).setText("13800002222");
        login.findViewById(R.id.tv_send_code).performClick();
        assertTrue(waitFor(() -> server.login.smsCodes.containsKey("13800002222")));
        ((TextView) login.findViewById(R.id.et_code)).setText(server.login.smsCodes.get("13800002222"));
        login.findViewById(R.id.login_or_register).performClick();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, started(login)).setup().get();
        // signed in to IM as the user, so a room joins its chat at once
        assertEquals(String.valueOf(ConfigInitializer.user.getId()), V2TIMManager.getInstance().getLoginUser());
        assertEquals(6, main.tabs.getChildCount());
        assertEquals("首页", ((TextView) main.tabs.getChildAt(0)).getText().toString());
        assertTrue(main.fragments[0] instanceof HomeFragment);
        for (int i = 5; i >= 0; i--) {
            main.tabs.getChildAt(i).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            assertEquals(i, main.currentTab);
            assertTrue(main.fragments[i].isVisible());
            assertTrue(main.fragments[(i + 1) % 6].isHidden());
        }
        assertTrue(main.fragments[2] instanceof FollowFragment);
        // the live tab's categories are only for a signed-in caller: the login's token went with them
        assertTrue(waitFor(() -> ((ViewPager) main.fragments[1].getView().findViewById(R.id.view_pager)).getAdapter() != null));
    }

    // J-06: a screen whose requests fail (the stand-in answers 500) offers the switch-line dialog; 确定 finds the line
    // again through HTTPDNS, and the screen, started anew, reaches the server with no dialog
    @Test
    public void failingLineOffersSwitchLine() throws Exception {
        String detail = "/platform-ns/v1.0/member/detail";
        StubServer.Handler answer = server.routes.put(detail, request -> new StubServer.Reply(500, "text/plain", new byte[0]));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.findViewById(R.id.tab_mine).performClick();
        assertTrue(waitFor(() -> main.switchLineDialog != null && main.switchLineDialog.isShowing()));
        server.routes.put(detail, answer);
        MyApplication.headerHost = "";
        main.switchLineDialog.findViewById(R.id.et_submit).performClick();
        assertTrue(waitFor(() -> server.log.contains("GET /oss/one.txt") && MyApplication.headerHost.length() > 0));
        server.log.clear();
        controller.get().findViewById(R.id.tab_lottery).performClick();
        assertTrue(waitFor(() -> !server.log.isEmpty()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(controller.get().switchLineDialog != null && controller.get().switchLineDialog.isShowing());
    }

    // J-38: the hot list loads banners and page 1 (most fans first), loads more, and a refresh starts again at page 1
    @Test
    public void homeHotListPagesWithBanner() throws Exception {
        server.room.rooms.get(5).put("fans", 100);
        MainActivity main = main();
        HotFragment[] hot = new HotFragment[1];
        assertTrue(waitFor(() -> (hot[0] = (HotFragment) main.fragments[0].getChildFragmentManager().findFragmentById(R.id.home_content)) != null
                && hot[0].adapter != null && hot[0].adapter.dataList.size() == 10 && hot[0].banners != null));
        assertEquals(2, hot[0].banner.getAdapter().getRealCount());
        assertEquals(5, rows(hot[0].adapter).get(0).getRoom_id());
        scrollToEnd(hot[0].getView().findViewById(R.id.hot_list));
        assertTrue(waitFor(() -> hot[0].adapter.dataList.size() == 14));
        assertEquals(2, hot[0].pageNum);
        hot[0].refreshLayout.onRefreshListener.onRefresh(hot[0].refreshLayout);
        assertTrue(waitFor(() -> hot[0].adapter.dataList.size() == 10 && !hot[0].refreshLayout.isRefreshing()));
        assertEquals(1, hot[0].pageNum);
    }

    // J-15: the live tab's categories become titled tabs over the pager; a category page lists its rooms; pull to
    // refresh is off once the tabs are there
    @Test
    public void liveTabShowsCategories() throws Exception {
        MainActivity main = tab(R.id.tab_live);
        View view = main.fragments[1].getView();
        ViewPager pager = view.findViewById(R.id.view_pager);
        assertTrue(waitFor(() -> pager.getAdapter() != null));
        LinearLayout strip = (LinearLayout) ((ViewGroup) view.findViewById(R.id.tab_layout)).getChildAt(0);
        assertEquals(3, strip.getChildCount());
        assertEquals("才艺", ((TextView) strip.getChildAt(1)).getText().toString());
        assertFalse(((SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout)).isEnabled());
        TabFragment first = (TabFragment) ((TabPagerAdapter) pager.getAdapter()).getItem(0);
        assertTrue(waitFor(() -> first.adapter != null && first.adapter.dataList.size() == 5));
        for (VideoListResponse.Video video : rows(first.adapter)) assertEquals(1, (video.getRoom_id() - 1) % 3 + 1);
    }

    // J-15, fault: the categories fail to load -> a pull's refreshing stops and pull to refresh stays on; once the
    // server answers, a pull loads the tabs and turns it off
    @Test
    public void liveCategoriesFailureThenRefresh() throws Exception {
        StubServer.Handler categories = server.routes.remove("/live-ns/index/classfy-list");
        // each failed load's reply has landed (BaseObserver posts an HttpErrorEvent), not only reached the server
        int[] failed = {0};
        Consumer<Object> count = e -> failed[0] += e.toString().startsWith("HttpErrorEvent(app.presenter.ResultCallback") ? 1 : 0;
        EventBus.getInstance().register(count);
        MainActivity main = tab(R.id.tab_live);
        View live = main.fragments[1].getView();
        SwipeRefreshLayout swipe = live.findViewById(R.id.swipeRefreshLayout);
        ViewPager pager = live.findViewById(R.id.view_pager);
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        SwipeRefreshLayout.OnRefreshListener pull = (SwipeRefreshLayout.OnRefreshListener) listener.get(swipe);
        assertTrue(waitFor(() -> failed[0] == 1));
        swipe.setRefreshing(true);
        pull.onRefresh();
        assertTrue(waitFor(() -> failed[0] == 2 && !swipe.isRefreshing()));
        EventBus.getInstance().unregister(count);
        assertNull(pager.getAdapter());
        assertTrue(swipe.isEnabled());
        server.routes.put("/live-ns/index/classfy-list", categories);
        swipe.setRefreshing(true);
        pull.onRefresh();
        assertTrue(waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3));
        assertFalse(swipe.isEnabled());
        assertFalse(swipe.isRefreshing());
    }

    // J-16: the live tab's search bar opens the search, which lists the rooms whose anchor name holds the text; the
    // customer button opens the customer service URL
    @Test
    public void liveSearchAndCustomerService() throws Exception {
        MainActivity main = tab(R.id.tab_live);
        LiveFragment live = (LiveFragment) main.fragments[1];
        live.getView().findViewById(R.id.layout_serch).performClick();
        Intent search = shadowOf(main).getNextStartedActivity();
        assertEquals(LiveSerchActivity.class.getName(), search.getComponent().getClassName());
        LiveSerchActivity serch = Robolectric.buildActivity(LiveSerchActivity.class, search).setup().get();
        assertTrue(waitFor(() -> serch.results.adapter != null && serch.results.adapter.dataList.size() == 10));
        serch.editText.setText("主播1");
        serch.findViewById(R.id.serch_btn).performClick();
        assertTrue(waitFor(() -> serch.results.adapter.dataList.size() == 5));
        for (VideoListResponse.Video video : rows(serch.results.adapter)) assertTrue(video.getNickName().contains("主播1"));

        shadowOf(Looper.getMainLooper()).idle();
        live.getView().findViewById(R.id.customer).performClick();
        Intent customer = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, customer.getAction());
        assertEquals(base + "/service", customer.getDataString());
    }

    // J-17: the follow list is empty (empty view) until the user follows anchors; refresh loads them, more pages
    // follow, an empty last page leaves the list, and a tap opens the room
    @Test
    public void followListRefreshLoadMoreAndOpen() throws Exception {
        MainActivity main = tab(R.id.tab_follow);
        FollowFragment follow = (FollowFragment) main.fragments[2];
        RecyclerView list = follow.getView().findViewById(R.id.recycler_follow);
        SmartRefreshLayout refresh = follow.getView().findViewById(R.id.smart_refresh);
        assertTrue(waitFor(() -> follow.adapter != null && list.getVisibility() == View.VISIBLE));
        assertTrue(follow.adapter.dataList.isEmpty());
        assertEquals(1, follow.adapter.getItemCount());

        for (int id = 3; id <= 14; id++) server.room.follows.add("t1|" + id);
        refresh.onRefreshListener.onRefresh(refresh);
        assertTrue(waitFor(() -> follow.adapter.dataList.size() == 10));
        scrollToEnd(list);
        assertTrue(waitFor(() -> follow.adapter.dataList.size() == 12));
        Object shown = follow.adapter.itemListener;
        scrollToEnd(list);
        // the empty page's reply has landed (each reply sets a new row listener)
        assertTrue(waitFor(() -> follow.page == 3 && follow.adapter.itemListener != shown));
        assertEquals(12, follow.adapter.dataList.size());

        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();
        Intent room = shadowOf(main).getNextStartedActivity();
        assertEquals(RoomMainActivity.class.getName(), room.getComponent().getClassName());
        assertEquals(rows(follow.adapter).get(0).getRoom_id(), room.getIntExtra("room_id", 0));

        // a page that fails (the stand-in answers 500) offers the switch-line dialog, as every list does
        server.routes.put("/live-ns/index/getVideoList", request -> new StubServer.Reply(500, "text/plain", new byte[0]));
        refresh.onRefreshListener.onRefresh(refresh);
        assertTrue(waitFor(() -> main.switchLineDialog != null && main.switchLineDialog.isShowing()));
    }
}
