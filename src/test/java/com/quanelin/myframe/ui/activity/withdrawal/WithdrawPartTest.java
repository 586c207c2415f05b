/*
 * Robolectric tests that drive the withdrawal screens, Mine's withdraw entry, bank-card binding,
 * the safe box, phone binding and the sell screen's withdrawal password against a StubServer run
 * for user t1. Each test builds real activities, clicks their views and then polls with waitFor,
 * because the replies arrive asynchronously. It then checks both the UI (latest toast, adapter
 * rows, text views) and the server's state (wallet balance, cards, boxes, passwords). signIn must
 * run before every test because it starts the server and saves the local user; tearDown stops that
 * server again.
 */
package com.quanelin.myframe.ui.activity.withdrawal;

import static app.PartTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.quanelin.myframe.ui.activity.MainActivity;
import com.quanelin.myframe.ui.activity.market.SellCoinActivity;
import com.quanelin.myframe.ui.activity.setting.BindPhoneActivity;
import com.quanelin.myframe.ui.fragment.mine.MineFragment;
import com.quanelin.myframe.ui.fragment.mine.SafeDetailFragment;
import com.quanelin.myframe.ui.fragment.mine.SafeIntoFragment;
import com.quanelin.myframe.ui.fragment.mine.SafeOutFragment;
import com.quanelin.myframe.ui.fragment.mine.WithdrawalCardFragment;
import com.quanelin.myframe.ui.fragment.mine.WithdrawalDetailsFragment;
import com.quanelin.myframe.ui.fragment.mine.WithdrawalMoneyFragment;
import com.quanelin.myframe.ui.fragment.mine.WithdrawalSelfFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.function.Consumer;

import app.PartTests;
import app.dispatch.EventBus;
import config.ConfigInitializer;
import ekrlri.cvgonf.npqiyu.R;
import model.UserInfo;
import stubserver.StubServer;
import stubserver.WithdrawRoutes;

/** Withdraw part (J-66..J-74, J-99), signed in as t1 (wallet 1000), against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawPartTest {
    /**
     * Started in signIn and stopped in tearDown, so every test talks to its own running server.
     */
    private StubServer server;
    /**
     * The server's withdraw routes: per-user card lists, withdrawal passwords and safe-box
     * amounts, which tests seed directly and read back in assertions.
     */
    private WithdrawRoutes withdraw;

    @Before
    public void signIn() throws Exception {
        server = PartTests.serve("t1");
        withdraw = server.withdraw;
        // The saved user carries a non-empty phone, so withdraw flows go straight through; tests
        // that need the bind-phone prompt clear it on ConfigInitializer.user first.
        UserInfo user = ConfigInitializer.createUser();
        user.setId(7);
        user.setPhone("13800000000");
        ConfigInitializer.saveUser(user);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Only the most recent toast is compared, and exactly, so a toast with the same text left over
     * from an earlier step already satisfies a wait; refusals resets the toasts for that reason.
     */
    private static boolean toast(String text) {
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Under Robolectric the list has no child views until it is measured and laid out. measure(0,
     * 0) passes unspecified specs, and the 1000 by 2000 layout gives rows room to bind. A position
     * that still gets no view holder makes the chained call throw.
     */
    private static void click(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * Each call builds a fresh WithdrawalActivity. Idling the main looper after the tab click lets
     * the fragment switch finish before callers read currentFragment.
     */
    private static WithdrawalActivity openWithdrawal(int tab) throws InterruptedException {
        WithdrawalActivity screen = Robolectric.buildActivity(WithdrawalActivity.class).setup().get();
        screen.findViewById(tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static WithdrawalCardFragment cardPage(WithdrawalActivity screen) throws InterruptedException {
        // Index 0 of the money fragment's pages is the card page. The wait for data means the
        // page's first load has answered, so later calls return at once.
        WithdrawalCardFragment page = (WithdrawalCardFragment) ((WithdrawalMoneyFragment) screen.currentFragment).fragments.get(0);
        assertTrue(waitFor(() -> page.data != null));
        return page;
    }

    /**
     * Writes a card straight into the server's list for t1, bypassing the form. Only the first
     * card added gets is_default 1. bank_name is "银行" plus the id, so bank "2" shows as 银行2 in
     * later assertions.
     */
    private void bindCard(String bankId, String account) {
        withdraw.cards("t1").add(new java.util.LinkedHashMap<>(Map.of("id", account.length(), "bank_id", Integer.parseInt(bankId),
                "is_default", withdraw.cards("t1").isEmpty() ? 1 : 0, "bank_name", "银行" + bankId, "bank_account", account, "real_name", "张三")));
    }

    // J-66, J-99: Mine's withdraw opens the withdrawal screen on its card page; without a phone a prompt comes first,
    // whose buttons open phone binding or go on to withdraw
    @Test
    public void openFromMine() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tab 5 is where Mine sits in main.fragments; the withdraw click only records the next
        // activity, so the test builds that activity from the captured intent.
        main.switchTab(5);
        MineFragment mine = (MineFragment) main.fragments[5];
        mine.getView().findViewById(R.id.mine_withdraw).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(WithdrawalActivity.class.getName(), next.getComponent().getClassName());
        WithdrawalActivity screen = Robolectric.buildActivity(WithdrawalActivity.class, next).setup().get();
        // A new user has no cards, and all four banks are still offered for adding.
        assertEquals(0, cardPage(screen).cards.size());
        assertEquals(4, cardPage(screen).bankKeys.size());

        ConfigInitializer.user.setPhone("");
        // With the phone cleared, each click opens the prompt again. POSITIVE leads to phone
        // binding and NEGATIVE carries on to withdrawal, and either button must dismiss the
        // dialog.
        for (int button : new int[]{AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE}) {
            mine.getView().findViewById(R.id.mine_withdraw).performClick();
            assertTrue(mine.withdrawDialog.isShowing());
            mine.withdrawDialog.getButton(button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(mine.withdrawDialog.isShowing());
            assertEquals((button == AlertDialog.BUTTON_POSITIVE ? BindPhoneActivity.class : WithdrawalActivity.class).getName(),
                    shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    // J-68, J-70: two cards added through the bank picker and the bank form; a tap makes the second the default
    @Test
    public void twoCards() throws Exception {
        WithdrawalActivity screen = openWithdrawal(R.id.rb_withdraw);
        WithdrawalCardFragment page = cardPage(screen);
        for (String account : new String[]{"6222000011112222", "6222000033334444"}) {
            // Each pass taps row 0 of the bank picker, so the bank it names is whatever bankKeys
            // holds first at that moment.
            click(page.rootView.findViewById(R.id.rv_banks), 0);
            Intent form = shadowOf(screen).getNextStartedActivity();
            assertEquals("添加" + page.bankKeys.get(0), form.getStringExtra("NameBank"));
            WithdrawalBanksActivity banks = Robolectric.buildActivity(WithdrawalBanksActivity.class, form).setup().get();
            // The form's own bank load must have answered, shown by a bank code and a hint
            // starting 请绑定, before typing. Otherwise a late reply could overwrite the fields.
            assertTrue(waitFor(() -> !banks.bankCode.isEmpty()
                    && ((TextView) banks.findViewById(R.id.tv_hint)).getText().toString().startsWith("请绑定")));
            type(banks, R.id.et_name, "张三");
            type(banks, R.id.et_account, account);
            type(banks, R.id.et_address, "北京分行");
            banks.findViewById(R.id.btn_submit).performClick();
            assertTrue(waitFor(banks::isFinishing));
            // The page does not learn of the new card by itself here. The reload is awaited until
            // the page's count matches the server's and its last card holds the account just
            // submitted.
            page.presenter.loadCards();
            assertTrue(waitFor(() -> page.cards.size() == withdraw.cards("t1").size() && page.cards.get(page.cards.size() - 1).bank_account.equals(account)));
        }
        // After two banks are bound, the picker is expected to offer two of the original four.
        assertEquals(2, page.bankKeys.size());
        // The first card becomes the default: the last four digits of 6222000011112222 give
        // ****2222 and the 默认 tag.
        assertEquals("工商银行 ****2222 (默认)", page.cardAdapter.dataList.get(0));
        click(page.rootView.findViewById(R.id.rv_cards), 1);
        // Both flags are checked so that exactly one card stays default after the tap on row 1.
        assertTrue(waitFor(() -> page.cards.get(1).is_default == 1 && page.cards.get(0).is_default == 0));
        assertTrue(toast("已设为默认银行卡"));
    }

    // J-67: a wrong password is refused once and nothing leaves the wallet; the right one withdraws to the default card
    @Test
    public void withdrawWithWrongPasswordOnce() throws Exception {
        bindCard("1", "6222000011112222");
        withdraw.passwords.put("t1", "123456");
        WithdrawalCardFragment page = cardPage(openWithdrawal(R.id.rb_withdraw));
        ((EditText) page.rootView.findViewById(R.id.et_money)).setText("300");
        ((EditText) page.rootView.findViewById(R.id.et_password)).setText("654321");
        page.rootView.findViewById(R.id.btn_withdraw).performClick();
        assertTrue(waitFor(() -> toast("提现密码错误")));
        // The delta of 0 makes this an exact check on the double balance: the refused attempt
        // leaves the full 1000.
        assertEquals(1000, server.lottery.balance("t1"), 0);
        ((EditText) page.rootView.findViewById(R.id.et_password)).setText("123456");
        page.rootView.findViewById(R.id.btn_withdraw).performClick();
        assertTrue(waitFor(() -> toast("提现申请已提交")));
        // The accepted withdrawal takes 1000 - 300 = 700 from the wallet.
        assertEquals(700, server.lottery.balance("t1"), 0);
    }

    // J-71: the log lists the withdrawal
    @Test
    public void withdrawalLog() throws Exception {
        bindCard("2", "6222000033334444");
        withdraw.passwords.put("t1", "123456");
        WithdrawalCardFragment page = cardPage(openWithdrawal(R.id.rb_withdraw));
        ((EditText) page.rootView.findViewById(R.id.et_money)).setText("120");
        ((EditText) page.rootView.findViewById(R.id.et_password)).setText("123456");
        page.rootView.findViewById(R.id.btn_withdraw).performClick();
        assertTrue(waitFor(() -> toast("提现申请已提交")));
        WithdrawalActivity screen = openWithdrawal(R.id.rb_details);
        WithdrawalDetailsFragment log = (WithdrawalDetailsFragment) screen.currentFragment;
        assertTrue(waitFor(() -> log.adapter.dataList.size() == 1));
        // A log row ends with the bank name, the amount as a double (120 gives 120.0) and the
        // pending status.
        assertTrue(((String) log.adapter.dataList.get(0)).endsWith("银行2  120.0  审核中"));
    }

    // J-69, J-72, J-99: self withdrawal lists the cards and the banks to add; without a phone it asks to bind one
    @Test
    public void selfWithdrawalAndBindPhone() throws Exception {
        // The phone is cleared before the screen opens so the self page raises the bind-phone
        // dialog that is clicked further down.
        ConfigInitializer.user.setPhone("");
        bindCard("1", "6222000011112222");
        WithdrawalActivity screen = openWithdrawal(R.id.rb_withdraw);
        WithdrawalMoneyFragment money = (WithdrawalMoneyFragment) screen.currentFragment;
        money.getView().findViewById(R.id.rb_2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        WithdrawalSelfFragment self = (WithdrawalSelfFragment) money.currentFragment;
        // With bank 1 bound, three of the four banks remain to add. Row 2 of that list is expected
        // to carry bankId "4".
        assertTrue(waitFor(() -> self.bankKeys.size() == 3));
        assertEquals("银行1 ****2222 (默认)", ((TextView) self.rootView.findViewById(R.id.tv_cards)).getText().toString());
        click(self.rootView.findViewById(R.id.rv_banks), 2);
        assertEquals("4", shadowOf(screen).getNextStartedActivity().getSerializableExtra("bankId"));

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent bind = shadowOf(screen).getNextStartedActivity();
        assertEquals(BindPhoneActivity.class.getName(), bind.getComponent().getClassName());
        BindPhoneActivity phone = Robolectric.buildActivity(BindPhoneActivity.class, bind).setup().get();
        type(phone, R.id.et_phone, "13912345678");
        phone.findViewById(R.id.btn_code).performClick();
        assertTrue(waitFor(() -> server.login.smsCodes.containsKey("13912345678") && toast("发送短信成功")));
        // The code is read back from the server's record of sent SMS codes, so it works without
        // knowing the code in advance.
        type(phone, R.id.et_code, server.login.smsCodes.get("13912345678"));
        phone.findViewById(R.id.btn_bind).performClick();
        assertTrue(waitFor(phone::isFinishing));
        assertEquals("13912345678", ConfigInitializer.user.getPhone());
        // Binding must update both the local user and the server-side profile.
        assertEquals("13912345678", server.market.mine.profile("t1").get("mobile"));
    }

    // J-73: 200 into the safe box, 50 out with the password (a wrong one refused once), both in the box log
    @Test
    public void safeBox() throws Exception {
        withdraw.passwords.put("t1", "123456");
        WithdrawalActivity screen = openWithdrawal(R.id.rb_safe_into);
        SafeIntoFragment into = (SafeIntoFragment) screen.currentFragment;
        assertTrue(waitFor(() -> into.data != null));
        ((EditText) into.rootView.findViewById(R.id.et_money)).setText("200");
        into.rootView.findViewById(R.id.btn_submit).performClick();
        // Moving 200 in leaves the box at 200.0 and the wallet at 1000 - 200 = 800.
        assertTrue(waitFor(() -> "保险箱余额: 200.0".contentEquals(((TextView) into.rootView.findViewById(R.id.tv_box)).getText())));
        assertEquals(800, server.lottery.balance("t1"), 0);

        screen.findViewById(R.id.rb_safe_out).performClick();
        SafeOutFragment out = (SafeOutFragment) screen.currentFragment;
        assertTrue(waitFor(() -> out.data != null));
        ((EditText) out.rootView.findViewById(R.id.et_money)).setText("50");
        ((EditText) out.rootView.findViewById(R.id.et_password)).setText("111111");
        out.rootView.findViewById(R.id.btn_submit).performClick();
        assertTrue(waitFor(() -> toast("提现密码错误")));
        ((EditText) out.rootView.findViewById(R.id.et_password)).setText("123456");
        out.rootView.findViewById(R.id.btn_submit).performClick();
        // The second, correct password moves 50 out: the wallet goes 800 + 50 = 850 and the box
        // 200 - 50 = 150.
        assertTrue(waitFor(() -> "钱包余额: 850.0".contentEquals(((TextView) out.rootView.findViewById(R.id.tv_balance)).getText())));
        assertEquals(150, withdraw.boxes.get("t1"), 0);

        screen.findViewById(R.id.rb_safe_detail).performClick();
        SafeDetailFragment log = (SafeDetailFragment) screen.currentFragment;
        assertTrue(waitFor(() -> log.adapter.dataList.size() == 2));
        // Two entries are expected, the newest first, so row 0 is the 50 taken out.
        assertTrue(((String) log.adapter.dataList.get(0)).endsWith("转出保险箱  50.0"));
    }

    // J-74: the sell screen sets the withdrawal password while withdrawal is shut, which opens it
    @Test
    public void withdrawalPassword() throws Exception {
        // the screen's own loads and this one have all answered (BaseObserver posts a LogEvent per handled reply):
        // a late "not open" would undo the password set below
        int[] replies = {0};
        // Counts only the LogEvent posted for a handled sell reply. The expected 3 covers the
        // screen's own loads plus the explicit load below.
        Consumer<Object> count = e -> replies[0] += e.toString().equals("LogEvent(app.coin.presenter.SellCoinCallbackonNext)") ? 1 : 0;
        EventBus.getInstance().register(count);
        SellCoinActivity sell = Robolectric.buildActivity(SellCoinActivity.class).setup().get();
        sell.presenter.loadWithdrawalOpen();
        assertTrue(waitFor(() -> replies[0] == 3));
        EventBus.getInstance().unregister(count);
        // The shop reports withdrawal shut before any password exists.
        assertFalse(sell.withdrawOpen);
        sell.passEdit.setText("246810");
        sell.findViewById(R.id.sell_submit).performClick();
        assertTrue(waitFor(() -> sell.withdrawOpen));
        assertTrue(withdraw.checkPassword("t1", "246810"));
        // The flag is reset by hand and reloaded, so the final wait proves the server now reports
        // withdrawal open rather than the local flag being left over.
        sell.withdrawOpen = false;
        sell.presenter.loadWithdrawalOpen();
        assertTrue(waitFor(() -> sell.withdrawOpen));
    }

    // faults: over the balance, without a password set, a bad card number, more into the box than the wallet holds
    @Test
    public void refusals() throws Exception {
        bindCard("1", "6222000011112222");
        WithdrawalCardFragment page = cardPage(openWithdrawal(R.id.rb_withdraw));
        ((EditText) page.rootView.findViewById(R.id.et_money)).setText("5000");
        ((EditText) page.rootView.findViewById(R.id.et_password)).setText("123456");
        page.rootView.findViewById(R.id.btn_withdraw).performClick();
        // The missing password is reported before the 5000 over-balance amount is looked at; the
        // balance refusal only appears once a password is stored.
        assertTrue(waitFor(() -> toast("请先设置提现密码")));
        withdraw.passwords.put("t1", "123456");
        page.rootView.findViewById(R.id.btn_withdraw).performClick();
        assertTrue(waitFor(() -> toast("余额不足")));
        assertEquals(1000, server.lottery.balance("t1"), 0);

        // The bank form is opened with a hand-built intent carrying the extras the picker would
        // pass.
        Intent form = new Intent().putExtra("NameBank", "添加农业银行").putExtra("bank", "农业银行").putExtra("bankId", "3");
        WithdrawalBanksActivity banks = Robolectric.buildActivity(WithdrawalBanksActivity.class, form).setup().get();
        type(banks, R.id.et_name, "张三");
        type(banks, R.id.et_account, "12ab");
        banks.findViewById(R.id.btn_submit).performClick();
        assertTrue(waitFor(() -> toast("银行卡号有误")));
        // An account with letters is refused and the form stays open for correction.
        assertFalse(banks.isFinishing());

        SafeIntoFragment into = (SafeIntoFragment) openWithdrawal(R.id.rb_safe_into).currentFragment;
        assertTrue(waitFor(() -> into.data != null));
        // The latest toast already reads 余额不足 from the card withdrawal, so without this reset the
        // next wait would pass before the box reply arrives.
        ShadowToast.reset();
        ((EditText) into.rootView.findViewById(R.id.et_money)).setText("1000.5");
        into.rootView.findViewById(R.id.btn_submit).performClick();
        assertTrue(waitFor(() -> toast("余额不足")));
        // getOrDefault is used because a refused first deposit leaves t1 with no box entry at all.
        assertEquals(0, withdraw.boxes.getOrDefault("t1", 0.0), 0);
    }
}
