/*
 * Drives the recharge screens, the recharge record pages and MineResultObserver's reply routing
 * under Robolectric, against the StubServer from PartTests.serve("t1") with a saved user whose id
 * is 7. Screen tests click through fragments, wait with PartTests.waitFor until asynchronous
 * replies reach fragment fields, and then compare those fields with the server's wallet and
 * lottery state. payPage and order reach the server directly, bypassing the screens, to create
 * orders and to pay them. The two routing tests need no server: they attach bare fragments to
 * presenters and hand replies to MineResultObserver.
 */
package app.observer;

import static app.PartTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.SslErrorHandler;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.PartTests;
import app.api.ApiService;
import app.bean.SafeResponse;
import app.net.ApiClient;
import app.payment.TokenPresenter;
import app.recharge.RechargeWebViewClient;
import app.request.RechargeRequest;
import app.request.VipPayDepositRequest;
import app.response.RechargeResponse;
import com.quanelin.myframe.ui.activity.recharge.RechargeActivity;
import com.quanelin.myframe.ui.activity.recharge.RechargeDetailActivity;
import com.quanelin.myframe.ui.activity.recharge.VIPPayActivity;
import com.quanelin.myframe.ui.activity.webview.CustomerWebViewActivity;
import com.quanelin.myframe.ui.fragment.mine.SafeIntoFragment;
import com.quanelin.myframe.ui.fragment.mine.SafeOutFragment;
import com.quanelin.myframe.ui.fragment.mine.recharge.OnlineRechargeFragment;
import com.quanelin.myframe.ui.fragment.mine.recharge.PersonFragment;
import com.quanelin.myframe.ui.fragment.mine.recharge.USDTFragment;
import com.quanelin.myframe.ui.fragment.mine.recharge.UnlineRechargeFragment;
import com.quanelin.myframe.ui.fragment.mine.recharge.VIPPayFragment;
import config.ConfigInitializer;
import ekrlri.cvgonf.npqiyu.R;
import model.UserInfo;
import stubserver.StubServer;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Recharge (J-56..J-64) signed in against the server stand-in; MineResultObserver's routing (J-57, safe box pages). */
@RunWith(RobolectricTestRunner.class)
public class WalletPartTest {
    private final String base = PartTests.BASE;
    private StubServer server;

    @Before
    public void signIn() throws Exception {
        // Started before every test and stopped in tearDown, so no server outlives its test.
        server = PartTests.serve("t1");
        // The user is saved before any screen is built, so every screen in a test starts signed in
        // as user 7.
        UserInfo user = ConfigInitializer.createUser();
        user.setId(7);
        ConfigInitializer.saveUser(user);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The stand-in's pay page of an order: GET shows its state, POST pays it. */
    public static String payPage(String url, boolean pay) throws Exception {
        // GET only reads the order's page and POST pays it; getInputStream throws an IOException
        // on an error status, so a refused call fails the calling test.
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod(pay ? "POST" : "GET");
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), "UTF-8");
        }
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    private String order(String money) {
        // Creates a VIP deposit through the same Retrofit API the screens use and blocks for the
        // first reply; the reply's data, as a string, is the order's pay URL, which callers pass
        // to payPage.
        return ApiClient.getRetrofit().create(ApiService.class).payVipDeposit(new VipPayDepositRequest(money)).blockingFirst().getData().toString();
    }

    // J-56, J-61, J-63: an amount out of range is refused; a VIP order opens its pay page and is credited once paid there
    @Test
    public void vipPayOrderCreditsOnlyWhenPaid() throws Exception {
        // setup() runs the activity through create, start and resume; its first fragment is the
        // VIP pay page.
        RechargeActivity screen = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        VIPPayFragment page = (VIPPayFragment) screen.fragments.get(0);
        // moneyEdit is only assigned once the page has built its views, so it is awaited before
        // use.
        assertTrue(waitFor(() -> page.moneyEdit != null));
        // An amount above the range does not stay in the field: after 2000000 the field reads
        // empty, and paying then shows the range toast.
        page.moneyEdit.setText("2000000");
        assertEquals("", text(page.moneyEdit));
        page.rootView.findViewById(R.id.btn_pay).performClick();
        assertEquals("请输入1-1000000的充值金额", ShadowToast.getTextOfLatestToast());
        page.moneyEdit.setText("100");
        // Runs the main-thread work posted by the text change before the second click.
        shadowOf(Looper.getMainLooper()).idle();
        page.rootView.findViewById(R.id.btn_pay).performClick();
        // A one-element array lets the waiting lambda keep the intent it polls, since a lambda may
        // only capture effectively final locals.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the loop stores it on the first
        // non-null result.
        assertTrue(waitFor(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null));
        assertEquals(VIPPayActivity.class.getName(), next[0].getComponent().getClassName());
        String url = next[0].getStringExtra("custom_url");
        assertTrue(payPage(url, false).contains("unpaid"));
        double before = server.lottery.balance("t1");
        // Resuming asks the server for the order's state; while it is unpaid the page shows 待支付
        // and the balance stays at its snapshot.
        page.onResume();
        assertTrue(waitFor(() -> text(page.resultText).contains("待支付")));
        assertEquals(before, server.lottery.balance("t1"), 0.001);
        assertTrue(payPage(url, true).contains("paid"));
        // A second payment of the same order must not credit again; the check below still expects
        // exactly before + 100.
        payPage(url, true);
        // Marks a payment as started again so this second resume queries the order once more.
        page.payStarted = Boolean.TRUE;
        page.onResume();
        assertTrue(waitFor(() -> text(page.resultText).contains("已到账")));
        assertEquals(before + 100, server.lottery.balance("t1"), 0.001);
        // the pay page cancels on a certificate error (J-64)
        VIPPayActivity pay = Robolectric.buildActivity(VIPPayActivity.class, next[0]).setup().get();
        boolean[] cancelled = {false};
        // The handler subclass only records cancel(); the error argument is null, so the client
        // must decide without reading it.
        shadowOf(pay.webView).getWebViewClient().onReceivedSslError(pay.webView, new SslErrorHandler() {
            public void cancel() { cancelled[0] = true; }
        }, null);
        // Both conditions are needed: a client of another type, or one that proceeds, fails here.
        assertTrue(shadowOf(pay.webView).getWebViewClient() instanceof RechargeWebViewClient && cancelled[0]);
    }

    // J-60: the channels and their addresses; a transfer without its hash is refused, two are recorded unpaid
    @Test
    public void usdtRechargeRecordsTransfers() throws Exception {
        RechargeActivity screen = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        USDTFragment page = (USDTFragment) screen.fragments.get(1);
        // The address comes from the server's channel reply, so its known prefix shows that reply
        // has arrived.
        assertTrue(waitFor(() -> page.addressText != null && text(page.addressText).startsWith("TQ7f")));
        page.moneyEdit.setText("50");
        // An amount without a transaction hash is refused with a toast and nothing is sent.
        page.submit();
        assertTrue(waitFor(() -> "请填写交易哈希".equals(ShadowToast.getTextOfLatestToast())));
        page.hashEdit.setText("0xabc");
        page.submit();
        assertTrue(waitFor(() -> text(page.resultText).startsWith("已提交 R")));
        String first = text(page.resultText);
        // The same values are submitted again; a second, separate order is expected.
        page.submit();
        // its reply has landed too, not only reached the server
        assertTrue(waitFor(() -> server.wallet.orders.size() == 2 && !text(page.resultText).equals(first)));
        assertEquals(2, server.wallet.orders.get(0).get("type"));
        // Submitted transfers leave t1's paid total at zero.
        assertEquals(0.0, server.wallet.paid("t1"), 0.001);
    }

    // J-62: the agents' accounts; copying Alipay / WeChat and opening the agent's chat
    @Test
    public void agentAccountsCopyAndChat() throws Exception {
        RechargeActivity screen = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        PersonFragment page = (PersonFragment) screen.fragments.get(2);
        assertTrue(waitFor(() -> page.recyclerView != null && page.recyclerView.getAdapter() != null));
        // Shows the agents page so the list lays out its rows and getChildCount can reach 2.
        screen.viewPager.setCurrentItem(2);
        RecyclerView list = page.recyclerView;
        assertTrue(waitFor(() -> list.getChildCount() == 2));
        // The second row's button copies that agent's account, read back below through
        // ClipboardManager.
        list.getChildAt(1).findViewById(R.id.btn_wx).performClick();
        ClipboardManager clip = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("agent2_wx", clip.getPrimaryClip().getItemAt(0).getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        // The first row's chat button is checked right after the click with no wait, so the chat
        // screen must start synchronously.
        list.getChildAt(0).findViewById(R.id.btn_zx).performClick();
        Intent chat = shadowOf(screen).getNextStartedActivity();
        assertEquals(CustomerWebViewActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(base + "/service?agent=1", chat.getStringExtra("custom_url"));
    }

    // J-57..J-59: online records a page at a time (refresh, load more), the offline tab shows the transfers
    @Test
    public void rechargeRecordsPageAndTabs() throws Exception {
        // Eleven unpaid orders of 10 and a twelfth of 20 that is paid: twelve online records in
        // all.
        for (int i = 0; i < 11; i++) order("10");
        assertTrue(payPage(order("20"), true).contains("paid"));
        RechargeDetailActivity screen = Robolectric.buildActivity(RechargeDetailActivity.class).setup().get();
        OnlineRechargeFragment online = (OnlineRechargeFragment) screen.fragments.get(0);
        assertTrue(waitFor(() -> online.records.size() == 10 && online.recyclerView.getChildCount() > 0));
        // The paid order, created last, is the top row, so records come newest first.
        assertTrue(text((TextView) online.recyclerView.getChildAt(0)).startsWith("R1012 VIP 20.00 已到账"));
        // the list scrolled to its end loads the next page
        online.recyclerView.scrollBy(0, 10_000);
        // The second page adds the remaining two, 10 + 2 = 12, and the adapter must hold all of
        // them.
        assertTrue(waitFor(() -> online.records.size() == 12 && online.recyclerView.getAdapter().getItemCount() == 12));
        assertEquals(2, online.page);
        // Invoking the refresh listener directly goes back to page 1 and replaces the list with
        // the first ten.
        online.refreshLayout.onRefreshListener.onRefresh(online.refreshLayout);
        assertTrue(waitFor(() -> online.records.size() == 10 && online.page == 1));
        RechargeRequest transfer = new RechargeRequest();
        transfer.setRecordId("2");
        transfer.setRechargeNumber("50");
        transfer.setTransactionId("0xabc");
        for (int i = 0; i < 2; i++) ApiClient.getRetrofit().create(ApiService.class).rechargeUsdt(transfer).blockingFirst();
        screen.findViewById(R.id.rb_2).performClick();
        UnlineRechargeFragment offline = (UnlineRechargeFragment) screen.fragments.get(1);
        assertSame(offline, screen.currentFragment);
        assertTrue(waitFor(() -> offline.records.size() == 2 && offline.recyclerView.getChildCount() == 2));
        // The two transfers take the record numbers after the twelve orders, and the later one,
        // R1014, is listed first as unpaid.
        assertTrue(text((TextView) offline.recyclerView.getChildAt(0)).startsWith("R1014 ERC20 50.00 待支付"));
    }

    @Test
    public void rechargeLogReachesOnlineRechargePage() {
        // No activity or server: the presenter holds the bare fragment and the observer writes the
        // reply into it.
        TokenPresenter presenter = new TokenPresenter();
        OnlineRechargeFragment page = new OnlineRechargeFragment();
        presenter.attachView(page);
        RechargeResponse reply = new RechargeResponse();
        // With code 8 a recharge reply reaches the attached online recharge page as the same
        // object.
        new MineResultObserver(presenter, 8).onSuccess(reply);
        assertSame(reply, page.data);
    }

    @Test
    public void safeRepliesGoToDepositOrWithdrawalPage() {
        SafeIntoPresenter into = new SafeIntoPresenter();
        SafeIntoFragment intoPage = new SafeIntoFragment();
        into.attachView(intoPage);
        SafeOutPresenter out = new SafeOutPresenter();
        SafeOutFragment outPage = new SafeOutFragment();
        out.attachView(outPage);
        SafeResponse reply = new SafeResponse();
        // Codes 4 and 5 deliver the same reply to the deposit page and to the withdrawal page.
        new MineResultObserver(into, 4).onSuccess(reply);
        new MineResultObserver(out, 5).onSuccess(reply);
        assertSame(reply, intoPage.data);
        assertSame(reply, outPage.data);
        // once the deposit page is detached, a later reply is dropped
        into.detachView();
        new MineResultObserver(into, 4).onSuccess(new SafeResponse());
        assertSame(reply, intoPage.data);
    }
}
