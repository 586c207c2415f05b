/*
 * Robolectric tests drive the coin market screens against a local StubServer and check both what
 * the screens show and the orders and balances the server records. Before each test a fresh server
 * starts, the app's base URL is pointed at it, t1 is signed in and an EventBus listener starts
 * collecting events. Sign-in clears ApiClient's cached client and retrofit fields and then stores
 * the token, so a test can switch between buyer t1 and seller t2 partway through. The helpers
 * create sell orders by calling the sell route handler directly, read an order's status from the
 * market routes' order list, and lock an order from the market list to open its buy screen.
 */
package com.quanelin.myframe.ui.activity.market;

import static app.PartTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quanelin.myframe.ui.fragment.mine.market.MarketToSelFragment;
import com.quanelin.myframe.ui.fragment.mine.market.OrderFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import app.bean.GoldOrder;
import app.dispatch.EventBus;
import app.net.ApiClient;
import ekrlri.cvgonf.npqiyu.R;
import prefs.PreferenceHelper;
import stubserver.MarketRoutes;
import stubserver.MineRoutes;
import stubserver.StubServer;

/** The coin market and orders (J-75..J-78, J-80..J-82): a seller (t2) and a buyer (t1) against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MarketPartTest {
    private final String base = System.getProperty("stub.url", "http://127.0.0.1:18923");
    private StubServer server;
    private MarketRoutes market;
    // the app's events; BaseObserver posts a LogEvent for each reply a callback has handled
    private final List<Object> events = new CopyOnWriteArrayList<>();
    /**
     * The method reference is created once and kept, so stop unregisters the same object that
     * start registered; a second events::add would be a different object.
     */
    private final Consumer<Object> listener = events::add;

    @Before
    public void start() throws Exception {
        server = StubServer.start(StubServer.portOf(base));
        market = server.market;
        PreferenceHelper.getInstance().putString("BASE_URL_KEY", base);
        // Every test starts as the buyer, t1; the seller tests switch to t2 themselves.
        signIn("t1");
        // JUnit builds a new instance for each test, so events starts empty every time.
        EventBus.getInstance().register(listener);
    }

    @After
    public void stop() {
        EventBus.getInstance().unregister(listener);
        // Each test starts its own server on the same port, so this one is stopped here.
        server.stop();
    }

    private static void signIn(String token) {
        ApiClient.client = null;
        ApiClient.retrofit = null;
        PreferenceHelper.getInstance().putString("token", token);
    }

    private static boolean toast(String text) {
        // Only the latest toast counts; with no toast shown, equals(null) gives false and waitFor
        // keeps polling.
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    /** t2 puts up an order of money through the stand-in's sell endpoint (password set beforehand). */
    private String sell(int money) throws Exception {
        // The seller's withdrawal password is stored straight into the withdraw routes, so the
        // request below is accepted without going through the sell screen.
        server.withdraw.passwords.put("t2", "123456");
        StubServer.Request req = new StubServer.Request();
        req.headers.put("token", "t2");
        req.json = new JsonObject();
        req.json.addProperty("withdraw_money", money);
        req.json.addProperty("withdrawal_pass", "123456");
        // The route handler runs in process with no HTTP call; the casts expect a success reply
        // whose data map carries orderId.
        Map<?, ?> answer = (Map<?, ?>) server.routes.get("/gold-market/order/gold-withdraw").handle(req);
        return (String) ((Map<?, ?>) answer.get("data")).get("orderId");
    }

    private String status(String id) {
        // A linear search over the server's orders; get() throws if the id is absent, which fails
        // the test.
        return (String) market.orders.stream().filter(o -> o.get("orderId").equals(id)).findFirst().get().get("status");
    }

    /** The buyer locks the order from the market list and gets the buy screen for it. */
    private BuyCoinActivity lock(MarketActivity home, String id) throws Exception {
        MarketToSelFragment list = (MarketToSelFragment) home.page;
        assertTrue(waitFor(() -> list.orders != null && list.list.getChildCount() > 0));
        int row = 0;
        while (!list.orders.getData().get(row).getOrderId().equals(id)) row++;
        list.list.getChildAt(row).performClick();
        // The click sends the lock, so the server shows LOCKED before the buy screen's intent is
        // checked.
        assertTrue(waitFor(() -> MarketRoutes.LOCKED.equals(status(id))));
        Intent[] next = new Intent[1];
        // One-element array because the lambda can only capture effectively final locals;
        // getNextStartedActivity pops the intent, so its result is kept rather than called again.
        assertTrue(waitFor(() -> (next[0] = shadowOf(home).getNextStartedActivity()) != null));
        assertEquals(id, next[0].getStringExtra("orderId"));
        // Robolectric records started activities but does not launch them, so the buy screen is
        // built from the captured intent.
        BuyCoinActivity buy = Robolectric.buildActivity(BuyCoinActivity.class, next[0]).setup().get();
        assertTrue(waitFor(() -> buy.payDetail != null));
        return buy;
    }

    // J-75 + J-78: the market home shows the market list and the market's customer service; tabs switch pages
    @Test
    public void marketHome() throws Exception {
        MarketActivity home = Robolectric.buildActivity(MarketActivity.class).setup().get();
        // The market list is the page shown by default.
        assertTrue(home.page instanceof MarketToSelFragment);
        assertTrue(waitFor(() -> "币商客服".contentEquals(home.customerText.getText())));
        home.findViewById(R.id.market_tab_orders).performClick();
        // Runs the work the tab click posted to the main looper before the page is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.page instanceof OrderFragment);
        home.findViewById(R.id.market_sell).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SellCoinActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    // J-77: selling needs a bound phone (prompt), then the password is set, then the order takes the coins; a wrong
    // password is refused and takes nothing
    @Test
    public void sellCoin() throws Exception {
        signIn("t2");
        // t2's profile has no mobile yet, so this screen shows the bind-phone prompt.
        SellCoinActivity noPhone = Robolectric.buildActivity(SellCoinActivity.class).setup().get();
        assertTrue(waitFor(() -> noPhone.bindPhoneDialog != null));
        noPhone.bindPhoneDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("com.quanelin.myframe.ui.activity.setting.BindPhoneActivity", shadowOf(noPhone).getNextStartedActivity().getComponent().getClassName());

        // With a mobile number and a bank card in place, a new sell screen gets past the prompt
        // and shows the card.
        market.mine.profile("t2").put("mobile", "13800000002");
        server.withdraw.cards("t2").add(MineRoutes.row("bank_name", "工商银行", "bank_account", "6222000011112222", "real_name", "张三"));
        SellCoinActivity sell = Robolectric.buildActivity(SellCoinActivity.class).setup().get();
        // all four replies of both screens (cards, open) have landed: a late "not open" would undo the password set below
        assertTrue(waitFor(() -> sell.cardText.getText().toString().startsWith("工商银行")
                && events.stream().filter(e -> e.toString().equals("LogEvent(app.coin.presenter.SellCoinCallbackonNext)")).count() == 4));
        assertFalse(sell.withdrawOpen);
        // The first submit, with no amount typed, sets the password, and withdrawOpen turns true.
        sell.passEdit.setText("123456");
        sell.findViewById(R.id.sell_submit).performClick();
        assertTrue(waitFor(() -> sell.withdrawOpen));
        sell.moneyEdit.setText("100");
        sell.passEdit.setText("999999");
        sell.findViewById(R.id.sell_submit).performClick();
        assertTrue(waitFor(() -> toast("提现密码错误")));
        // The refused sale of 100 leaves the balance at its starting 1000.
        assertEquals(1000, server.lottery.balance("t2"), 0);
        sell.passEdit.setText("123456");
        // The record adapter's refresh count before the sale, so the wait below can see the list
        // reload.
        int refreshes = sell.recordAdapter.refreshes;
        sell.findViewById(R.id.sell_submit).performClick();
        assertTrue(waitFor(() -> sell.recordAdapter.refreshes > refreshes && market.orders.size() == 1));
        // 1000 minus the 100 sold gives 900.
        assertEquals(900, server.lottery.balance("t2"), 0);
        // The order carries the card's real_name as its bank_account_name.
        assertEquals("张三", market.orders.get(0).get("bank_account_name"));
    }

    // J-80 + J-82 + J-76 + J-81: the amount filter, lock, pay detail, pay; the seller confirms the receipt in my orders
    @Test
    public void buyAndConfirm() throws Exception {
        String small = sell(50);
        sell(200);
        MarketActivity home = Robolectric.buildActivity(MarketActivity.class).setup().get();
        MarketToSelFragment list = (MarketToSelFragment) home.page;
        assertTrue(waitFor(() -> list.orders != null && list.orders.getData().size() == 2));
        list.filterText.performClick();
        // After the filter click only the order of 50 stays, since 200 is not below 100.
        assertTrue(waitFor(() -> list.orders.getData().size() == 1 && "100以内".contentEquals(list.filterText.getText())));
        BuyCoinActivity buy = lock(home, small);
        assertTrue(buy.detailText.getText().toString().contains("locked"));
        buy.findViewById(R.id.buy_pay).performClick();
        assertTrue(waitFor(() -> MarketRoutes.PAID.equals(status(small))));

        signIn("t2");
        home.findViewById(R.id.market_tab_orders).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        OrderFragment orders = (OrderFragment) home.page;
        assertTrue(waitFor(() -> orders.orders != null && orders.orders.getData().size() == 2));
        // In t2's order list, index 1 is the paid order and index 0 is the open order of 200.
        GoldOrder paid = orders.orders.getData().get(1);
        orders.onClickOrder(orders.orders.getData().get(0));
        assertTrue(waitFor(() -> orders.detail != null && orders.detail.getData().getMoney() == 200));
        orders.onClickOrder(paid);
        // Clicking the paid order opens the confirm dialog, and its positive button confirms the
        // receipt.
        orders.dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(() -> orders.cancelled != null && MarketRoutes.CONFIRMED.equals(status(small))));
        // Confirming moves the 50 to the buyer: 1000 + 50 = 1050.
        assertEquals(1050, server.lottery.balance("t1"), 0);
        assertTrue(waitFor(() -> ((TextView) orders.list.getChildAt(1)).getText().toString().contains("confirmed")));
    }

    // J-76 cancel + refused steps: the buyer gives up a locked order (coins back to the seller); paying it after, or
    // confirming an unpaid order, is refused and moves nothing
    @Test
    public void cancelAndRefusedSteps() throws Exception {
        String id = sell(200);
        MarketActivity home = Robolectric.buildActivity(MarketActivity.class).setup().get();
        BuyCoinActivity buy = lock(home, id);
        buy.findViewById(R.id.buy_cancel).performClick();
        assertTrue(waitFor(() -> buy.order != null && MarketRoutes.CANCELLED.equals(status(id))));
        // The cancel returns the 200 that the sale took, so the balance is back at 1000.
        assertEquals(1000, server.lottery.balance("t2"), 0);
        buy.findViewById(R.id.buy_pay).performClick();
        // The server refuses to pay a cancelled order and the app shows its message as a toast.
        assertTrue(waitFor(() -> toast("订单状态为cancelled，不能paid")));
        assertEquals(MarketRoutes.CANCELLED, status(id));

        String open = sell(30);
        signIn("t2");
        home.findViewById(R.id.market_tab_orders).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        OrderFragment orders = (OrderFragment) home.page;
        assertTrue(waitFor(() -> orders.orders != null));
        // The confirm is sent through the presenter for an order that is still open, with no
        // dialog involved.
        orders.confirmOrderId = new app.request.OrderRequest();
        orders.confirmOrderId.setOrderId(open);
        orders.presenter.confirmReceipt(orders.confirmOrderId);
        assertTrue(waitFor(() -> toast("订单状态为open，不能confirmed")));
        // Only the open order of 30 is still held: 1000 - 30 = 970.
        assertEquals(970, server.lottery.balance("t2"), 0);
        // The buyer's balance is untouched by both refused steps.
        assertEquals(1000, server.lottery.balance("t1"), 0);
    }
}
