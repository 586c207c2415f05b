/*
 * Drives the prize wheel and skin wheel dialogs, their records dialog, the first-recharge offer,
 * the VIP gift page, the Mark Six trend tabs and the activity and task tabs, against the
 * StubServer from PartTests.serve("t1") with user 7 saved. Each test gets a fresh Host activity;
 * add and open commit fragments into it, and wheel shows a TurntableDialogFragment and waits until
 * its page has loaded its info. spin clears the page's prize, clicks start and waits for a new
 * prize, and won sums the prize amounts the server recorded, so balance checks are written as a
 * start balance minus costs plus won().
 */
package app.turntable;

import static app.PartTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.PartTests;
import app.api.ApiService;
import app.net.ApiClient;
import app.observer.WalletPartTest;
import app.request.VipPayDepositRequest;
import com.quanelin.myframe.ui.activity.recharge.RechargeActivity;
import com.quanelin.myframe.ui.fragment.action.ChessDiscountFragment;
import com.quanelin.myframe.ui.fragment.action.ChildActionFragment;
import com.quanelin.myframe.ui.fragment.action.TaskActionFragment;
import com.quanelin.myframe.ui.activity.liuhecai.game_choice.MarkSixRecordActivity;
import com.quanelin.myframe.ui.fragment.liuhecai.EveryColorFragment;
import com.quanelin.myframe.ui.fragment.mine.MineFragment;
import com.quanelin.myframe.ui.fragment.mine.VipDetailFragment;
import com.quanelin.myframe.ui.fragment.room.wheel.SkinFragment;
import com.quanelin.myframe.ui.fragment.room.wheel.TurntableDetailFragment;
import com.quanelin.myframe.ui.fragment.room.wheel.TurntableFragment;
import com.quanelin.myframe.ui.fragment.room.wheel.TurntableMyFragment;
import config.ConfigInitializer;
import ekrlri.cvgonf.npqiyu.R;
import model.UserInfo;
import prefs.PreferenceHelper;
import stubserver.StubServer;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Prize wheel, skin wheel, their records, the first-recharge offer, the VIP gift and the activity/task tabs (J-84..J-90). */
@RunWith(RobolectricTestRunner.class)
public class WheelPartTest {
    private StubServer server;
    private FragmentActivity host;

    @Before
    public void signIn() throws Exception {
        server = PartTests.serve("t1");
        UserInfo user = ConfigInitializer.createUser();
        user.setId(7);
        ConfigInitializer.saveUser(user);
        // Built after the user is saved, so the host starts signed in.
        host = Robolectric.buildActivity(Host.class).setup().get();
    }

    /** The wheel's screen: a BaseActivity, which offers the recharge prompt with a refused spin. */
    public static class Host extends app.view.BaseActivity {
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    private <T extends Fragment> T add(T fragment) {
        // commitNow runs the transaction at once, so the fragment's views exist when it is
        // returned.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** The page that a row of the Mine tab opens. */
    @SuppressWarnings("unchecked")
    private <T extends Fragment> T open(int row) {
        // The Mine tab is added first; the row's click places the requested page in its child
        // container mine_page.
        MineFragment mine = add(new MineFragment());
        mine.getView().findViewById(row).performClick();
        // The cast is unchecked: the caller's declared type must match the page the row opens.
        return (T) mine.getChildFragmentManager().findFragmentById(R.id.mine_page);
    }

    private TurntableFragment wheel(int type) throws Exception {
        // Type 1 opens the prize wheel and type 2 the skin wheel, as the tests below show.
        TurntableDialogFragment dialog = new TurntableDialogFragment(type);
        dialog.show(host.getSupportFragmentManager(), "wheel");
        // The page is usable only once it is attached and its info has arrived from the server.
        assertTrue(waitFor(() -> dialog.isAdded() && !dialog.getChildFragmentManager().getFragments().isEmpty()
                && ((TurntableFragment) dialog.getChildFragmentManager().getFragments().get(0)).info != null));
        return (TurntableFragment) dialog.getChildFragmentManager().getFragments().get(0);
    }

    private void spin(TurntableFragment wheel) throws Exception {
        // Pending main-thread work from an earlier reply runs before the click.
        shadowOf(Looper.getMainLooper()).idle();
        // Cleared so the wait below sees this spin's prize, not the previous one.
        wheel.prize = null;
        wheel.rootView.findViewById(R.id.btn_start).performClick();
        assertTrue(waitFor(() -> wheel.prize != null));
    }

    private double won() {
        double sum = 0;
        // Each recorded spin's amount is stored as a double on the server; the sum covers every
        // spin of the test.
        for (Map<String, Object> s : server.wallet.spins) sum += (double) s.get("amount");
        return sum;
    }

    // J-84: two spins take the cost and credit the prizes drawn; a spin without balance is refused
    @Test
    public void wheelSpinsFromItsPool() throws Exception {
        server.lottery.balances.put("t1", 25.0);
        TurntableFragment wheel = wheel(1);
        assertEquals("25.00", text(wheel.balanceText));
        spin(wheel);
        spin(wheel);
        assertEquals(2, server.wallet.spins.size());
        // Each prize-wheel spin costs 10: 25 - 2 * 10 = 5, plus whatever the two spins won.
        assertEquals(5 + won(), server.lottery.balance("t1"), 0.001);
        assertEquals(String.format("%.2f", 5 + won()), text(wheel.balanceText));
        server.lottery.balances.put("t1", 5.0);
        // With 5 left, below the cost of 10, the spin is refused: no third spin is recorded and
        // the balance is unchanged.
        spin(wheel);
        assertEquals("余额不足", text(wheel.resultText));
        assertEquals(2, server.wallet.spins.size());
        assertEquals(5.0, server.lottery.balance("t1"), 0.001);
    }

    // J-84: the wheel's dialog is restored with its screen (rotation): once, with its page
    @Test
    public void wheelDialogRestored() throws Exception {
        ActivityController<Host> controller = Robolectric.buildActivity(Host.class).setup();
        new TurntableDialogFragment(1).show(controller.get().getSupportFragmentManager(), "wheel");
        shadowOf(Looper.getMainLooper()).idle();
        // recreate destroys and rebuilds the activity, and the fragment manager restores the
        // dialog from saved state.
        controller.recreate();
        TurntableDialogFragment restored = (TurntableDialogFragment) controller.get().getSupportFragmentManager().getFragments().get(0);
        // One child page, not two: the restored dialog does not add its page a second time.
        assertEquals(1, restored.getChildFragmentManager().getFragments().size());
    }

    // J-85: the skin wheel has its own pool and cost
    @Test
    public void skinWheelSpins() throws Exception {
        TurntableFragment wheel = wheel(2);
        assertTrue(wheel instanceof SkinFragment && text(wheel.poolText).contains("限定皮肤"));
        spin(wheel);
        // The skin wheel, opened as type 2, is recorded by the server with wheelType 1.
        assertEquals(1, server.wallet.spins.get(0).get("wheelType"));
        // A skin spin costs 20, taken from t1's starting balance of 1000.
        assertEquals(1000 - 20 + won(), server.lottery.balance("t1"), 0.001);
    }

    // J-86: the records dialog: every winner of the wheel, and the caller's own spins
    @Test
    public void wheelRecords() throws Exception {
        server.wallet.pool[0][1] = 1.0;
        ApiService api = ApiClient.getRetrofit().create(ApiService.class);
        api.rotateWheelPool().blockingFirst();
        // Switching the saved token makes the middle spin count for t2; t1 is restored before the
        // last spin and before the wheel opens.
        PreferenceHelper.getInstance().putString("token", "t2");
        api.rotateWheelPool().blockingFirst();
        PreferenceHelper.getInstance().putString("token", "t1");
        api.rotateWheelPool().blockingFirst();
        TurntableFragment wheel = wheel(1);
        wheel.rootView.findViewById(R.id.btn_record).performClick();
        assertTrue(waitFor(() -> wheel.getChildFragmentManager().findFragmentByTag("Dialog") != null));
        TurntableRecordFragment records = (TurntableRecordFragment) wheel.getChildFragmentManager().findFragmentByTag("Dialog");
        TurntableDetailFragment winners = (TurntableDetailFragment) records.fragments.get(0);
        TurntableMyFragment mine = (TurntableMyFragment) records.fragments.get(1);
        assertTrue(waitFor(() -> winners.data != null && mine.data != null));
        // The winners tab lists all three spins, while the caller's tab lists only t1's two.
        assertEquals(3, winners.data.data.size());
        assertEquals(2, mine.data.data.size());
        assertTrue(text(winners.recordsText).startsWith("用户t1 "));
        assertTrue(text(mine.recordsText).startsWith("-10.0 "));
    }

    // J-87: the first-recharge offer shows the mount and jumps to the recharge screen
    @Test
    public void firstRechargeOfferJumpsToRecharge() throws Exception {
        FirstRechargeFragment offer = new FirstRechargeFragment();
        offer.show(host.getSupportFragmentManager(), "offer");
        assertTrue(waitFor(() -> offer.rechargeText != null && "首充座驾".equals(text(offer.rechargeText))));
        // The button sits in the dialog's window, so it is found through getDialog().
        offer.getDialog().findViewById(R.id.jump_to_recharge).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(RechargeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(waitFor(() -> !offer.isAdded()));
    }

    // J-88: the VIP gifts open with the level that paid recharges reach, and each is claimed once
    @Test
    public void vipGiftClaimedOnce() throws Exception {
        VipDetailFragment page = open(R.id.mine_vip);
        assertTrue(waitFor(() -> page.gifts != null));
        // Before any paid recharge the level is 0 and the first gift's row stays disabled.
        assertEquals(0, page.gifts.data.level);
        assertFalse(page.giftList.getChildAt(1).isEnabled());
        String url = ApiClient.getRetrofit().create(ApiService.class).payVipDeposit(new VipPayDepositRequest("100")).blockingFirst().getData().toString();
        // Paying a 100 VIP deposit lifts the level to 1 once the gifts are reloaded.
        WalletPartTest.payPage(url, true);
        page.presenter.loadGifts();
        assertTrue(waitFor(() -> page.gifts.data.level == 1 && page.giftList.getChildAt(1).isEnabled()));
        // The next gift still needs a higher level and stays disabled.
        assertFalse(page.giftList.getChildAt(2).isEnabled());
        double before = server.lottery.balance("t1");
        page.giftList.getChildAt(1).performClick();
        assertTrue(waitFor(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(waitFor(() -> !page.giftList.getChildAt(1).isEnabled()));
        // Clicking the disabled row and claiming through the presenter again must not pay twice;
        // the direct claim only brings the already-claimed toast.
        page.giftList.getChildAt(1).performClick();
        page.presenter.claimGift(typeOf(1));
        assertTrue(waitFor(() -> "已领取".equals(ShadowToast.getTextOfLatestToast())));
        // The level 1 gift pays 8, once.
        assertEquals(before + 8, server.lottery.balance("t1"), 0.001);
    }

    // J-90: the Mark Six menu's 走势图 (MODE 3) shows the drawn issues in two tabs, which switch their pages
    @Test
    public void everyColorTabs() throws Exception {
        // MODE is the last index of TITLES, which selects the trend page; LOTTERY_ID 6 picks the
        // lottery whose draws are listed.
        Intent intent = new Intent().putExtra("MODE", MarkSixRecordActivity.TITLES.length - 1).putExtra("LOTTERY_ID", 6);
        EveryColorFragment colours = Robolectric.buildActivity(MarkSixRecordActivity.class, intent).setup().get().colours;
        EveryColorFragment.Page total = (EveryColorFragment.Page) colours.fragments.get(0);
        assertTrue(waitFor(() -> total.list.getChildCount() == 2));
        assertEquals(total, colours.currentFragment);
        colours.rootView.findViewById(R.id.rb_2).performClick();
        EveryColorFragment.Page special = (EveryColorFragment.Page) colours.fragments.get(1);
        assertTrue(waitFor(() -> special.list != null && special.list.getChildCount() == 2));
        assertEquals(1, colours.currentIndex);
        // Switching tabs hides the first page instead of removing it.
        assertTrue(!special.isHidden() && total.isHidden());
    }

    private static app.request.TypeRequest typeOf(int type) {
        app.request.TypeRequest request = new app.request.TypeRequest();
        request.setType(type);
        return request;
    }

    // J-89: the activity tabs switch their lists; a task's reward only once it is done
    @Test
    public void activityAndTaskTabs() throws Exception {
        ChildActionFragment activities = open(R.id.mine_action);
        // The page is ready when both tab fragments exist and the first has its data.
        assertTrue(waitFor(() -> activities.fragments.size() == 2 && ((ChessDiscountFragment) activities.fragments.get(0)).data != null));
        RadioGroup tabs = activities.tabs;
        tabs.getChildAt(1).performClick();
        ChessDiscountFragment second = (ChessDiscountFragment) activities.fragments.get(1);
        assertEquals(second, activities.currentFragment);
        assertTrue(waitFor(() -> second.data != null && second.data.data.get(0).title.equals("幸运转盘")));
        TaskActionFragment tasks = open(R.id.mine_task);
        assertTrue(waitFor(() -> tasks.fragments.size() == 2 && ((ChessDiscountFragment) tasks.fragments.get(0)).data != null));
        ChessDiscountFragment daily = (ChessDiscountFragment) tasks.fragments.get(0);
        assertTrue(waitFor(() -> daily.recyclerView.getChildCount() == 1));
        Object shown = daily.data;
        daily.recyclerView.getChildAt(0).performClick();
        // the refusal reloads the list: that reload (not done) must land before the fresh one below
        assertTrue(waitFor(() -> "任务未完成".equals(ShadowToast.getTextOfLatestToast()) && daily.data != shown));
        ApiService api = ApiClient.getRetrofit().create(ApiService.class);
        double before = server.lottery.balance("t1");
        // Two spins through the API, each costing 10, complete the daily task.
        api.rotateWheelPool().blockingFirst();
        api.rotateWheelPool().blockingFirst();
        daily.load();
        assertTrue(waitFor(() -> daily.data.data.get(0).done && daily.recyclerView.getChildCount() == 1));
        daily.recyclerView.getChildAt(0).performClick();
        assertTrue(waitFor(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast())));
        // Balance change: 20 for the two spins, plus their prizes from won(), plus the task reward
        // of 5.
        assertEquals(before - 20 + won() + 5, server.lottery.balance("t1"), 0.001);
    }
}
