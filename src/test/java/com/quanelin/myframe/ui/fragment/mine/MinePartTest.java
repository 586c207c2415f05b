package com.quanelin.myframe.ui.fragment.mine;

import static app.PartTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.quanelin.myframe.MyApplication;
import com.quanelin.myframe.ui.activity.login.CustomerServiceNewActivity;
import com.quanelin.myframe.ui.activity.login.LoginActivity;
import com.quanelin.myframe.ui.activity.market.MarketActivity;
import com.quanelin.myframe.ui.activity.webview.CustomerWebViewActivity;
import com.quanelin.myframe.ui.activity.webview.WebViewActivity;
import com.quanelin.myframe.ui.fragment.game.GameFollowFragment;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.PartTests;
import app.api.ApiService;
import app.net.ApiClient;
import app.observer.WalletPartTest;
import app.request.LotteryBetRequest;
import app.request.VipPayDepositRequest;
import app.lottery.dialog.BackKeyListener;
import app.observer.MinePresenter;
import ekrlri.cvgonf.npqiyu.R;
import model.AppInfo;
import prefs.PreferenceHelper;
import stubserver.MineRoutes;
import stubserver.StubServer;

/** Mine, reports, messages, customer service pages and the game lobby (J-83, J-94, J-96..J-98, J-100, J-102), as t1. */
@RunWith(RobolectricTestRunner.class)
public class MinePartTest {
    private final String base = PartTests.BASE;
    private StubServer server;
    private MarketActivity host;

    @Before
    public void signIn() throws Exception {
        server = PartTests.serve("t1");
        MyApplication.appInfo = new Gson().fromJson("{\"code\":0,\"data\":{\"customer_url\":\"" + base + "/service\"}}", AppInfo.class);
        host = Robolectric.buildActivity(MarketActivity.class).setup().get();
    }

    @After
    public void stop() {
        server.stop();
    }

    private MineFragment mine() throws InterruptedException {
        MineFragment mine = new MineFragment();
        host.show(mine);
        assertTrue(waitFor(() -> mine.balanceText.getText().length() > 0 && mine.nameText.getText().length() > 0
                && ((MinePresenter) mine.presenter).records != null));
        return mine;
    }

    // J-97: profile, wallet and records; pulling to refresh shows the wallet's moves since; a 401 signs out
    @Test
    public void mineRefresh() throws Exception {
        MineFragment mine = mine();
        assertTrue(mine.nameText.getText().toString().startsWith("会员"));
        assertEquals("1000.0", mine.balanceText.getText().toString());
        // a bet, a recharge and a spin move the wallet; each is listed, newest first
        ApiService api = ApiClient.getRetrofit().create(ApiService.class);
        LotteryBetRequest bet = new LotteryBetRequest();
        bet.setBet("特码", List.of("01"), 10);
        assertEquals(0, api.placeLotteryBet(bet).blockingFirst().getCode());
        WalletPartTest.payPage(api.payVipDeposit(new VipPayDepositRequest("50")).blockingFirst().getData().toString(), true);
        api.rotateWheelPool().blockingFirst();
        String balance = String.valueOf(server.lottery.balance("t1"));
        mine.refreshLayout.onRefreshListener.onRefresh(mine.refreshLayout);
        assertTrue(waitFor(() -> balance.contentEquals(mine.balanceText.getText())));
        assertTrue(waitFor(() -> mine.recordsText.getText().toString().matches("转盘 -?\\d+\\.\\d\n充值 50\\.0\n投注 -10\\.0\n")));
        assertFalse(mine.refreshLayout.isRefreshing());

        // signed out on the server: the refresh's 401 clears the session and opens the login screen
        PreferenceHelper.getInstance().putString("token", "");
        mine.refreshLayout.onRefreshListener.onRefresh(mine.refreshLayout);
        Intent[] next = new Intent[1];
        assertTrue(waitFor(() -> (next[0] = shadowOf(MyApplication.application).getNextStartedActivity()) != null));
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(balance, mine.balanceText.getText().toString());
        // all three 401 replies land in this test (a late one would sign out the next test)
        assertTrue(waitFor(() -> ShadowToast.shownToastCount() == 3));
    }

    // J-98: change line fetches the five OSS lines; when all have answered the saved line is used and the tab reloads
    @Test
    public void changeLine() throws Exception {
        MineFragment mine = mine();
        PreferenceHelper.getInstance().putString("defaultoss", server.ossLines(base));
        PreferenceHelper.getInstance().putString("BASE_URL_KEY", "");
        mine.getView().findViewById(R.id.mine_line).performClick();
        assertTrue(waitFor(() -> "线路已切换".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(5, mine.urlCount);
        assertEquals(base, PreferenceHelper.getInstance().getString("BASE_URL_KEY"));
        assertTrue(waitFor(() -> {
            synchronized (server.log) {
                return server.log.stream().filter("POST /platform-ns/v1.0/balance"::equals).count() == 2;
            }
        }));
    }

    // J-100: the messages page lists the two notices
    @Test
    public void messages() throws Exception {
        MineFragment mine = mine();
        mine.getView().findViewById(R.id.mine_messages).performClick();
        MessageNoticeFragment page = (MessageNoticeFragment) mine.getChildFragmentManager().findFragmentById(R.id.mine_page);
        assertTrue(waitFor(() -> page.list.getChildCount() == 2));
        assertEquals("欢迎：欢迎来到直播间", ((TextView) page.list.getChildAt(0)).getText().toString());
    }

    // J-94 + J-96: the Mine tab opens the in-app customer service on the app's customer URL (and the coin market); the
    // customer web page goes back in its history on the back key
    @Test
    public void customerService() throws Exception {
        MineFragment mine = mine();
        mine.getView().findViewById(R.id.mine_service).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(CustomerServiceNewActivity.class.getName(), next.getComponent().getClassName());
        CustomerServiceNewActivity service = Robolectric.buildActivity(CustomerServiceNewActivity.class, next).setup().get();
        assertEquals(base + "/service", service.customerUrl);
        mine.getView().findViewById(R.id.mine_market).performClick();
        assertEquals(MarketActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        CustomerWebViewActivity page = Robolectric.buildActivity(CustomerWebViewActivity.class,
                new Intent().putExtra("custom_url", base + "/service")).setup().get();
        assertEquals(base + "/service", shadowOf(page.webView).getLastLoadedUrl());
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        assertFalse(new BackKeyListener(1, page).onKey(page.webView, KeyEvent.KEYCODE_BACK, back));
        shadowOf(page.webView).pushEntryToHistory(base + "/service");
        shadowOf(page.webView).pushEntryToHistory(base + "/service?chat=1");
        assertTrue(new BackKeyListener(1, page).onKey(page.webView, KeyEvent.KEYCODE_BACK, back));
        assertEquals(1, shadowOf(page.webView).getGoBackInvocations());
    }

    // J-102: two game types, loaded again when pulled down; the open game's join opens its page (the stand-in's own) in the web view, the other is refused
    @Test
    public void gameLobby() throws Exception {
        GameFollowFragment lobby = new GameFollowFragment();
        host.show(lobby);
        assertTrue(waitFor(() -> lobby.typeList.getChildCount() == 2 && lobby.gameList.getChildCount() == 1));
        // pulled down, the lobby loads again (ActionDispatcher, its GameVenue's pager) and shows a game added since
        server.market.mine.games.add(MineRoutes.row("id", 7, "name", "电子", "type", 1, "open", true));
        lobby.refreshLayout.setRefreshing(true);
        lobby.refreshLayout.onRefreshListener.onRefresh(lobby.refreshLayout);
        assertTrue(waitFor(() -> lobby.gameList.getChildCount() == 2 && !lobby.refreshLayout.isRefreshing()));
        lobby.gameList.getChildAt(0).performClick();
        assertTrue(waitFor(() -> !lobby.loading));
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(base + "/game/5?user=user1", next.getStringExtra("url"));
        WebViewActivity game = Robolectric.buildActivity(WebViewActivity.class, next).setup().get();
        assertEquals(next.getStringExtra("url"), shadowOf(game.webView).getLastLoadedUrl());

        lobby.typeList.getChildAt(1).performClick();
        assertTrue(waitFor(() -> "体育".contentEquals(((TextView) lobby.gameList.getChildAt(0)).getText())));
        lobby.gameList.getChildAt(0).performClick();
        assertTrue(waitFor(() -> "体育维护中".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    // J-83: the game report of a date range (today has the bet, yesterday none); bet records filtered by platform
    @Test
    public void gameReports() throws Exception {
        StubServer.Request bet = new StubServer.Request();
        bet.headers.put("token", "t1");
        bet.json = new Gson().fromJson("{\"method\":\"特码\",\"content\":[\"01\"],\"amount\":10}", JsonObject.class);
        server.routes.get("/lottery-ns/lottery-out/bet").handle(bet);
        MineFragment mine = mine();
        mine.getView().findViewById(R.id.mine_report).performClick();
        PersonalReportFragment report = (PersonalReportFragment) mine.getChildFragmentManager().findFragmentById(R.id.mine_page);
        assertTrue(waitFor(() -> report.reportText.getText().toString().startsWith("注单 1 投注 10.0 中奖 0.0 盈亏 -10.0")));
        assertTrue(waitFor(() -> report.dateList.findViewHolderForAdapterPosition(1) != null));
        report.dateList.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(waitFor(() -> report.reportText.getText().toString().startsWith("注单 0 ")));

        mine.getView().findViewById(R.id.mine_bets).performClick();
        BettingGameFragment bets = (BettingGameFragment) mine.getChildFragmentManager().findFragmentById(R.id.mine_page);
        assertTrue(waitFor(() -> bets.platformList.getChildCount() == 4 && bets.betList.getChildCount() == 1));
        assertEquals("全部平台", ((TextView) bets.platformList.getChildAt(0)).getText().toString());
        bets.platformList.getChildAt(3).performClick();
        assertTrue(waitFor(() -> bets.betList.getChildCount() == 0));
    }
}
