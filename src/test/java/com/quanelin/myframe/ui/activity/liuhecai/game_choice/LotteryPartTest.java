/*
 * Exercises the Mark Six screens under Robolectric against a local stub server whose LotteryRoutes
 * hold the play methods, draws, bets and balances. setUp starts a fresh server for each test,
 * stores its base URL and a token, and clears ApiClient's cached client and Retrofit; tearDown
 * stops the server. Most tests come in through the main screen's lottery hall (hall, then
 * fromHall, then open) and press rows with tap, which scrolls a row into view before clicking it.
 * Assertions read activity and fragment fields directly and check the server's request log, its
 * recorded bets and the user's balance.
 */
package com.quanelin.myframe.ui.activity.liuhecai.game_choice;

import static app.PartTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.quanelin.myframe.ui.fragment.liuhecai.game_choices.CommonMultipleBallsFragment;
import com.quanelin.myframe.ui.fragment.liuhecai.game_choices.CommonOneBallFragment;
import com.quanelin.myframe.ui.fragment.liuhecai.game_choices.GameColorWaveFragment;
import com.quanelin.myframe.ui.fragment.liuhecai.game_choices.GameHeadTailNumbersFragment;
import com.quanelin.myframe.ui.fragment.liuhecai.game_choices.GameSpecialTwoSidesFragment;
import com.quanelin.myframe.ui.fragment.liuhecai.game_choices.MultipleBallsTabContentFragment;
import com.quanelin.myframe.ui.activity.MainActivity;
import com.quanelin.myframe.ui.fragment.game.LottertFragment;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.lottery.dialog.LotteryRecordDialog;
import app.lottery.ui.LotteryChoiceAdapter;
import app.net.ApiClient;
import betting.BetRecord;
import com.quanelin.myframe.ui.activity.liuhecai.DreamLotteryActivity;
import com.quanelin.myframe.ui.fragment.home.LotteryDetailListActivity;
import base.GameChoiceFragment;
import com.google.gson.Gson;
import ekrlri.cvgonf.npqiyu.R;
import model.BetInfo;
import prefs.PreferenceHelper;
import quickadapter.BaseViewHolder;
import stubserver.LotteryRoutes;
import stubserver.StubServer;

/** Mark Six (J-39..J-54) from the lottery hall on: betting, records, history, the in-room lottery; against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2400dp")
public class LotteryPartTest {
    private StubServer server;
    private LotteryRoutes lottery;
    /**
     * Set by open so a test can drive the choice screen's lifecycle through pause, save, stop and
     * restart; tests that never call open leave it unset.
     */
    private ActivityController<LotteryGameChoiceActivity> controller;
    /**
     * Read from the same property and default as the server's port, so the stored base URL points
     * at this test's server.
     */
    private final String base = System.getProperty("stub.url", "http://127.0.0.1:18923");

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(StubServer.portOf(base));
        lottery = server.lottery;
        // Both values are stored before any screen is built; user-1 is the account whose balance
        // the betting tests check.
        PreferenceHelper.getInstance().put("BASE_URL_KEY", base);
        PreferenceHelper.getInstance().putString("token", "user-1");
        // Clearing both keeps a client or Retrofit built in an earlier test, against an earlier
        // server, from being reused here.
        ApiClient.client = null;
        ApiClient.retrofit = null;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** J-53: the main screen's lottery tab lists the lotteries; a tap on one opens it on the screen of the hall's tab. */
    private static Intent fromHall(int tab) throws InterruptedException {
        // Each call builds a new MainActivity and hall, so no state carries over between calls.
        LottertFragment hall = hall();
        // Tab 0 picks the play tab and any other value the history tab; the row tap that follows
        // opens the screen belonging to that tab.
        hall.getView().findViewById(tab == 0 ? R.id.tvPlay : R.id.tvHistory).performClick();
        RecyclerView rows = hall.getView().findViewById(R.id.rvLotteries);
        tap(rows, 0);
        // The tapped row is marked selected, and its label starts with the lottery name and the
        // last drawn issue.
        assertTrue(rows.getChildAt(0).isSelected());
        assertTrue(((TextView) rows.getChildAt(0).findViewById(R.id.tvTabText)).getText().toString().startsWith("香港六合彩  第2024000期"));
        Intent intent = shadowOf(hall.getActivity()).getNextStartedActivity();
        // The stub's single lottery has id 6, the id the later tests pass around.
        assertEquals(6, intent.getIntExtra("LOTTERY_ID", 0));
        return intent;
    }

    private static LottertFragment hall() throws InterruptedException {
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Child 3 of the bottom tab bar is the lottery tab, and fragments[3] is its hall fragment.
        host.tabs.getChildAt(3).performClick();
        LottertFragment hall = (LottertFragment) host.fragments[3];
        // Waits until the hall has loaded its one lottery from the stub.
        assertTrue(waitFor(() -> hall.items.size() == 1));
        return hall;
    }

    // J-53: a tap on a hall row's child takes the row from the list as the selected lottery, without opening it
    @Test
    public void hallRowChildSelectsIt() throws Exception {
        LottertFragment hall = hall();
        RecyclerView rows = hall.getView().findViewById(R.id.rvLotteries);
        assertTrue(waitFor(() -> rows.getChildCount() == 1));
        // Taps the row's select child rather than the row itself.
        rows.getChildAt(0).findViewById(R.id.tvSelect).performClick();
        // The selected id is kept as a string, and the item leaves the list; the RecyclerView
        // drops its child only after a later layout, which is why the test waits.
        assertEquals("6", hall.adapter.selectedId);
        assertEquals(0, hall.items.size());
        assertTrue(waitFor(() -> rows.getChildCount() == 0));
        // No activity is started by this tap.
        assertEquals(null, shadowOf(hall.getActivity()).getNextStartedActivity());
    }

    private LotteryGameChoiceActivity open() throws InterruptedException {
        Intent intent = fromHall(0);
        assertEquals(LotteryGameChoiceActivity.class.getName(), intent.getComponent().getClassName());
        controller = Robolectric.buildActivity(LotteryGameChoiceActivity.class, intent).setup();
        LotteryGameChoiceActivity activity = controller.get();
        // Waits for three things: the lottery data, the issue records and the first bet fragment.
        // They arrive asynchronously, and every test that calls open relies on all of them.
        assertTrue(waitFor(() -> activity.lotteryData != null && activity.issueRecordAdapter.getItemCount() > 0
                && activity.currentFragment != null));
        return activity;
    }

    /** Taps the row at position of a list, scrolling it into view first. */
    private static void tap(RecyclerView list, int position) throws InterruptedException {
        list.scrollToPosition(position);
        // A holder exists only after scrolling and a layout pass, so the click waits until the
        // position has one.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        waitFor(() -> true);
    }

    private static String totals(LotteryGameChoiceActivity activity) {
        // Spaces are stripped so the totals text can be compared as one compact string.
        return activity.tvTotalBetsQuantity.getText().toString().replace(" ", "");
    }

    // J-39: init shows the open issue, its countdown, the last draw and the issue record
    @Test
    public void opensOnTheOpenIssue() throws Exception {
        LotteryGameChoiceActivity activity = open();
        assertEquals("香港六合彩", activity.header.titleView.getText().toString());
        // The countdown label names the open issue, one past the last drawn issue shown below it.
        assertEquals("距2024001期截止时间", activity.issueTv.getText().toString());
        assertEquals("第2024000期", activity.tvRecentDraw.getText().toString());
        // The last draw has seven balls; only the seventh shows the plus sign before it.
        assertEquals(7, activity.itemLotteryContainer.getAdapter().getItemCount());
        assertEquals(2, activity.issueRecordAdapter.getItemCount());
        RecyclerView balls = activity.itemLotteryContainer;
        assertTrue(waitFor(() -> balls.getChildCount() == 7));
        assertEquals(View.VISIBLE, balls.getChildAt(6).findViewById(R.id.tvPlus).getVisibility());
        assertEquals(View.GONE, balls.getChildAt(0).findViewById(R.id.tvPlus).getVisibility());
        // J-54: each ball shows its zodiac; issue rows are striped, their balls show zodiacs too
        assertEquals(activity.lotteryData.getData().getIssuevo().getCodeJustDesc().split(",")[6],
                ((TextView) balls.getChildAt(6).findViewById(R.id.tvZodiac)).getText().toString());
        // Opens the issue record list: two issues, the first on the striped background colour and
        // the second transparent (colour 0).
        activity.btnShowIssueRecord.performClick();
        RecyclerView issues = activity.rvIssueRecord;
        assertTrue(waitFor(() -> issues.getChildCount() == 2));
        assertEquals(ContextCompat.getColor(activity, R.color.liuhecai_game_1st_row_bg), ((ColorDrawable) issues.getChildAt(0).getBackground()).getColor());
        assertEquals(0, ((ColorDrawable) issues.getChildAt(1).getBackground()).getColor());
        RecyclerView issueBalls = issues.getChildAt(0).findViewById(R.id.rvBets);
        assertEquals(7, issueBalls.getChildCount());
        // Each ball in an issue row shows a one-character zodiac.
        assertTrue(((TextView) issueBalls.getChildAt(0).findViewById(R.id.tvZodiac)).getText().length() == 1);
        waitFor(() -> activity.txtCountDown.getText().length() > 0);
        // The countdown is in HH:MM:SS form and under five minutes, for example 00:04:59.
        assertTrue(activity.txtCountDown.getText().toString().matches("00:0[0-4]:\\d\\d"));
        assertTrue(server.log.contains("POST /lottery-ns/lottery-live/issue-record"));
    }

    // J-40: the first method opens by itself; tapping another one swaps the bet fragment
    @Test
    public void methodTapSwapsTheBetGrid() throws Exception {
        LotteryGameChoiceActivity activity = open();
        // The first method is selected without any tap, and its one-ball fragment shows.
        assertEquals("特码", activity.selectedMethod);
        CommonOneBallFragment balls = (CommonOneBallFragment) activity.currentFragment;
        assertTrue(waitFor(() -> balls.content != null && balls.content.isResumed()));
        tap(((GameChoiceFragment) balls.content).rootView.findViewById(R.id.recyclerView), 0);
        // Cell 0 of the first method's grid yields a single bet whose info is 01.
        assertEquals("01", picked(activity));
        // Method row 14 swaps in the head/tail fragment and starts with no picks.
        tap(activity.rvGameChoices, 14);
        assertEquals("头尾数", activity.selectedMethod);
        assertTrue(activity.currentFragment instanceof GameHeadTailNumbersFragment);
        assertEquals(0, activity.selectedBets.size());
        tapCell(activity, 0);
        assertEquals("0头", picked(activity));
        // Method row 4 swaps in the two-sides fragment, where cell 1 gives the expected pick.
        tap(activity.rvGameChoices, 4);
        assertTrue(activity.currentFragment instanceof GameSpecialTwoSidesFragment);
        tapCell(activity, 1);
        assertEquals("特小", picked(activity));
    }

    private static String picked(LotteryGameChoiceActivity activity) {
        // Fails unless exactly one bet is picked; returns that bet's info text.
        assertEquals(1, activity.selectedBets.size());
        return ((BetInfo) activity.selectedBets.get(0)).getInfo();
    }

    /** Taps a cell of the one-group grid on show. */
    private static void tapCell(LotteryGameChoiceActivity activity, int position) throws InterruptedException {
        // Casts the current fragment to GameChoiceFragment, so it serves only methods whose
        // fragment is itself a grid, not a tabbed one with content.
        GameChoiceFragment grid = (GameChoiceFragment) activity.currentFragment;
        assertTrue(waitFor(() -> grid.isResumed() && grid.rootView != null));
        tap(grid.rootView.findViewById(R.id.recyclerView), position);
    }

    // J-42..J-45: a second tap takes a pick back (and its tint) on each kind of grid; a sub-type tab drops the picks
    @Test
    public void picksToggleOnEachTab() throws Exception {
        LotteryGameChoiceActivity activity = open();
        // Method row 2 is a one-ball fragment with sub-type tabs and an inner grid.
        tap(activity.rvGameChoices, 2);
        CommonOneBallFragment nth = (CommonOneBallFragment) activity.currentFragment;
        assertTrue(waitFor(() -> nth.content != null && nth.content.isResumed()));
        RecyclerView balls = ((GameChoiceFragment) nth.content).rootView.findViewById(R.id.recyclerView);
        tap(balls, 0);
        // A picked cell takes the selected tint. After taps on 0, 1 and 0 only ball 02 remains,
        // and cell 0 goes back to the row background colour.
        assertEquals(ContextCompat.getColor(activity, R.color.liuhecai_selected_cell), ((ColorDrawable) balls.getChildAt(0).getBackground()).getColor());
        tap(balls, 1);
        tap(balls, 0);
        assertEquals("02", picked(activity));
        assertEquals(ContextCompat.getColor(activity, R.color.liuhecai_game_1st_row_bg), ((ColorDrawable) balls.getChildAt(0).getBackground()).getColor());
        // Switching to sub-type tab 1 changes selectedBallType and drops every pick.
        tap(nth.rootView.findViewById(R.id.rvTabs), 1);
        assertEquals("正码二", activity.selectedBallType);
        assertEquals(0, activity.selectedBets.size());

        tap(activity.rvGameChoices, 6);
        CommonMultipleBallsFragment zodiac = (CommonMultipleBallsFragment) activity.currentFragment;
        assertTrue(waitFor(() -> zodiac.content != null && zodiac.content.isResumed()));
        RecyclerView rows = ((MultipleBallsTabContentFragment) zodiac.content).rootView.findViewById(R.id.recyclerView);
        tap(rows, 0);
        assertEquals("鼠", picked(activity));
        // A zodiac row holds a nested list of four items; a second tap on the row removes its
        // pick.
        assertEquals(4, ((RecyclerView) rows.getChildAt(0).findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        tap(rows, 0);
        assertEquals(0, activity.selectedBets.size());

        tap(activity.rvGameChoices, 14);
        // Two taps on the same head/tail cell leave no picks, and the totals read zero bets and
        // zero amount.
        tapCell(activity, 5);
        tapCell(activity, 5);
        assertEquals(0, activity.selectedBets.size());
        assertEquals("共0注总计0元", totals(activity));
    }

    // J-42: a recycled ball cell shows the odds of its new item, also after a cell without odds
    @Test
    public void recycledBallCellShowsItsOdds() {
        // Runs without an activity: item 0 has empty odds and item 1 has odds. Both are bound in
        // turn to one holder, as a recycled cell would be, and the odds view must be visible after
        // the second bind.
        Gson gson = new Gson();
        LotteryChoiceAdapter adapter = new LotteryChoiceAdapter(List.of(gson.fromJson("{\"info\":\"01\",\"odds\":\"\"}", BetInfo.class),
                gson.fromJson("{\"info\":\"02\",\"odds\":\"47.5\"}", BetInfo.class)), 13);
        BaseViewHolder cell = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(cell, 0);
        adapter.onBindViewHolder(cell, 1);
        assertEquals(View.VISIBLE, cell.getView(R.id.tvOdds).getVisibility());
    }

    // J-46: a play that the app has no grid for shows an empty page, where clearing empties the amount
    @Test
    public void clearingOnAPlayWithoutGrid() throws Exception {
        // Adds a method with an empty data list before the screen opens; the test reaches it at
        // method row 16.
        lottery.methods.add(Map.of("method", "三中二", "dataDTOS", List.of()));
        LotteryGameChoiceActivity activity = open();
        tap(activity.rvGameChoices, 16);
        assertEquals("三中二", activity.selectedMethod);
        activity.edtSingleBet.setText("10");
        // The clear button must still empty the amount field on a page that has no grid.
        activity.btnClearBetAmount.performClick();
        assertEquals("", activity.edtSingleBet.getText().toString());
    }

    // J-41, J-46: picks on 色波 and the amount make the totals; clearing empties them
    @Test
    public void picksAndAmountMakeTheTotals() throws Exception {
        LotteryGameChoiceActivity activity = open();
        tap(activity.rvGameChoices, 13);
        GameColorWaveFragment wave = (GameColorWaveFragment) activity.currentFragment;
        waitFor(() -> wave.rootView != null);
        RecyclerView cells = wave.rootView.findViewById(R.id.recyclerView);
        tap(cells, 0);
        // The first colour-wave cell's text is drawn in the red colour resource.
        assertEquals(ContextCompat.getColor(activity, R.color.liuhecai_red), ((TextView) cells.getChildAt(0).findViewById(R.id.tvInfo)).getCurrentTextColor());
        tap(cells, 2);
        activity.edtSingleBet.setText("10");
        // Worked totals: 2 picks at 10 each give 20; removing the first pick leaves 1 at 10.
        assertEquals("共2注总计20元", totals(activity));
        assertEquals("红波", ((BetInfo) activity.selectedBets.get(0)).getInfo());
        tap(cells, 0);
        assertEquals("共1注总计10元", totals(activity));
        activity.btnClearBetAmount.performClick();
        assertEquals("共0注总计0元", totals(activity));
    }

    // J-39, J-46: the close comes while the slip is open; the reload behind keeps method and grid together, so the next bet is accepted
    @Test
    public void closeWhileTheSlipIsOpenKeepsMethodAndGrid() throws Exception {
        LotteryGameChoiceActivity activity = open();
        tap(activity.rvGameChoices, 13);
        tapCell(activity, 0);
        activity.edtSingleBet.setText("10");
        // Adding the note starts SavedBetsActivity, the bet slip, as the next started activity.
        activity.btnAdditionalNote.performClick();
        // Saving state and stopping the screen copies the slip covering it, so the close below
        // happens while the choice screen is stopped.
        controller.pause().saveInstanceState(new Bundle()).stop();
        SavedBetsActivity saved = Robolectric.buildActivity(SavedBetsActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        // drawNow closes the open issue. 301 s of looper time then run past the five-minute
        // countdown, so every timer on both screens fires.
        lottery.drawNow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(301));
        assertTrue(waitFor(() -> activity.issueTv.getText().toString().equals("距2024002期截止时间")));
        // the slip counts down to the next issue's draw too
        assertTrue(waitFor(() -> saved.tvRemainingTime.getText().toString().startsWith("00:04")));
        saved.finish();
        // Back on the choice screen, the first method must still pair with its own grid; the
        // submitted bet then carries that method's name.
        controller.restart().resume();
        assertEquals("特码", activity.selectedMethod);
        CommonOneBallFragment balls = (CommonOneBallFragment) activity.currentFragment;
        assertTrue(waitFor(() -> balls.content != null && balls.content.isResumed()));
        tap(((GameChoiceFragment) balls.content).rootView.findViewById(R.id.recyclerView), 0);
        activity.edtSingleBet.setText("10");
        activity.btnAdditionalNote.performClick();
        // Builds the slip from the new intent and submits at once.
        Robolectric.buildActivity(SavedBetsActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get().findViewById(R.id.btnSubmit).performClick();
        assertTrue(waitFor(() -> lottery.bets.size() == 1));
        assertEquals("特码", lottery.bets.get(0).get("method"));
    }

    // J-46, J-47: 连肖 counts combinations; the slip places the bet, a bet over the balance is refused
    @Test
    public void betSlipPlacesTheBetAndRefusesOverBalance() throws Exception {
        LotteryGameChoiceActivity activity = open();
        // Method row 10 holds combination plays, and sub-tab 1 selects the three-zodiac type.
        tap(activity.rvGameChoices, 10);
        CommonMultipleBallsFragment lianXiao = (CommonMultipleBallsFragment) activity.currentFragment;
        waitFor(() -> lianXiao.content != null && lianXiao.content.isResumed());
        tap((RecyclerView) lianXiao.rootView.findViewById(R.id.rvTabs), 1);
        assertEquals("三连肖", activity.selectedBallType);
        waitFor(() -> lianXiao.content.isResumed());
        RecyclerView zodiacs = ((GameChoiceFragment) lianXiao.content).rootView.findViewById(R.id.recyclerView);
        // Picks four zodiacs.
        for (int i = 0; i < 4; i++) tap(zodiacs, i);
        activity.edtSingleBet.setText("5");
        // Worked: choosing 3 of 4 gives C(4,3) = 4 bets, at 5 each 20. The two-zodiac type gives
        // C(4,2) = 6 bets, or 30. The type is set back to three before the slip opens.
        assertEquals("共4注总计20元", totals(activity));
        activity.setSelectedBallType("二连肖");
        assertEquals("共6注总计30元", totals(activity));
        activity.setSelectedBallType("三连肖");

        activity.btnAdditionalNote.performClick();
        Intent slip = shadowOf(activity).getNextStartedActivity();
        assertNotNull(slip);
        ActivityController<SavedBetsActivity> controller = Robolectric.buildActivity(SavedBetsActivity.class, slip).setup();
        SavedBetsActivity saved = controller.get();
        waitFor(() -> saved.tvRemainingTime.getText().length() > 0);
        // The slip's countdown is under ten minutes.
        assertTrue(saved.tvRemainingTime.getText().toString().startsWith("00:0"));
        saved.findViewById(R.id.btnSubmit).performClick();
        assertTrue(waitFor(saved::isFinishing));
        // After a successful submit the slip finishes with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(saved).getResultCode());
        assertEquals(1, lottery.bets.size());
        Map<String, Object> bet = lottery.bets.get(0);
        // One bet is recorded on issue 2024001 for 20, and the balance falls from 1000 to 980.
        assertEquals("2024001", bet.get("issue"));
        assertEquals(20.0, (double) bet.get("cost"), 0);
        assertEquals(980.0, lottery.balance("user-1"), 0);

        // The same slip intent with an AMOUNT extra of 300 is refused: the expected toast appears,
        // no bet is added and the balance stays at 980.
        slip.putExtra("AMOUNT", 300);
        SavedBetsActivity over = Robolectric.buildActivity(SavedBetsActivity.class, slip).setup().get();
        over.findViewById(R.id.btnSubmit).performClick();
        assertTrue(waitFor(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(1, lottery.bets.size());
        assertEquals(980.0, lottery.balance("user-1"), 0);

        // an expired session (the server answers 401) is reported as such, not as "null,..."
        PreferenceHelper.getInstance().putString("token", "");
        // With the token emptied the stub answers 401, and the slip must show the session-expired
        // toast text. The token is restored at once for the steps that follow.
        SavedBetsActivity expired = Robolectric.buildActivity(SavedBetsActivity.class, slip).setup().get();
        expired.findViewById(R.id.btnSubmit).performClick();
        assertTrue(waitFor(() -> "会话过期".equals(ShadowToast.getTextOfLatestToast())));
        PreferenceHelper.getInstance().putString("token", "user-1");

        // J-48: the action menu opens the bet records, which list the bet while it waits for the draw
        activity.header.getimgArrow().performClick();
        // The header arrow opens the action menu; entry 1 starts the records screen with MODE 1.
        assertEquals(View.VISIBLE, activity.chooseActionRecycler.getVisibility());
        tap(activity.chooseActionRecycler, 1);
        Intent records = shadowOf(activity).getNextStartedActivity();
        assertEquals(1, records.getIntExtra("MODE", -1));
        MarkSixRecordActivity list = Robolectric.buildActivity(MarkSixRecordActivity.class, records).setup().get();
        assertTrue(waitFor(() -> list.rvRecords.getAdapter() != null));
        assertEquals(1, list.rvRecords.getAdapter().getItemCount());
        assertTrue(waitFor(() -> list.rvRecords.getChildCount() == 1));
        TextView type = list.rvRecords.getChildAt(0).findViewById(R.id.type);
        // The only record is the pending bet, shown with the waiting-for-draw text.
        assertEquals("待开奖", type.getText().toString());
        // The status text must reach a contrast ratio of at least 4.5 against the list background.
        assertTrue(ColorUtils.calculateContrast(type.getCurrentTextColor(), ((ColorDrawable) list.rvRecords.getBackground()).getColor()) >= 4.5);

        // J-50: after the draw the betting-record dialog shows the settled bet
        lottery.drawNow();
        // Drawing now settles the pending bet. The dialog is built directly for lottery 6 and
        // lists three draws: two earlier ones plus this one.
        LotteryRecordDialog draws = new LotteryRecordDialog(activity, 6, 0);
        draws.show();
        assertTrue(waitFor(() -> draws.records.size() == 3));
        draws.findViewById(R.id.tv_betting_record).performClick();
        // The betting-record tab replaces the draws view with the dialog held in activeDialog.
        LotteryRecordDialog betting = (LotteryRecordDialog) draws.activeDialog;
        assertTrue(waitFor(() -> betting.records.size() == 1));
        String result = ((BetRecord) betting.records.get(0)).getWinOrLoseResult();
        // The settled bet reads either the no-win text or a text starting with the win text,
        // depending on the draw.
        assertTrue(result, result.equals("未中奖") || result.startsWith("中奖"));
    }

    // J-48: the action menu's notices (the two issues of history) and rules lists
    @Test
    public void noticesAndRulesLists() throws Exception {
        LotteryGameChoiceActivity activity = open();
        activity.header.getimgArrow().performClick();
        // Opening the menu shows the popup and the dim behind it; choosing entry 0 closes both.
        assertTrue(activity.popupWindow.isShowing());
        assertEquals(View.VISIBLE, activity.mainDim.getVisibility());
        tap(activity.chooseActionRecycler, 0);
        // J-40: the menu and its dim close once an entry is chosen
        assertTrue(!activity.popupWindow.isShowing());
        assertEquals(View.GONE, activity.mainDim.getVisibility());
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(6, intent.getIntExtra("LOTTERY_ID", 0));
        MarkSixRecordActivity notices = Robolectric.buildActivity(MarkSixRecordActivity.class, intent).setup().get();
        assertTrue(waitFor(() -> notices.rvRecords.getAdapter() != null));
        // The notices list holds the two issues in the stub's history.
        assertEquals(2, notices.rvRecords.getAdapter().getItemCount());
        activity.header.getimgArrow().performClick();
        tap(activity.chooseActionRecycler, 2);
        MarkSixRecordActivity rules = Robolectric.buildActivity(MarkSixRecordActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertTrue(waitFor(() -> rules.rvRecords.getAdapter() != null));
        // The rules list has one row per stub method, and its text must meet the same 4.5 contrast
        // ratio.
        assertEquals(lottery.methods.size(), rules.rvRecords.getAdapter().getItemCount());
        assertTrue(waitFor(() -> rules.rvRecords.getChildCount() > 0));
        TextView rule = rules.rvRecords.getChildAt(0).findViewById(R.id.tvGameRules);
        assertTrue(ColorUtils.calculateContrast(rule.getCurrentTextColor(), ((ColorDrawable) rules.rvRecords.getBackground()).getColor()) >= 4.5);
    }

    // J-52, J-53: the hall's 开奖 tab opens the history pages: two issues, then an empty page; a refresh after a draw shows three
    @Test
    public void historyPagesAndRefreshes() throws Exception {
        Intent intent = fromHall(1);
        assertEquals(LotteryDetailListActivity.class.getName(), intent.getComponent().getClassName());
        LotteryDetailListActivity history = Robolectric.buildActivity(LotteryDetailListActivity.class, intent).setup().get();
        // The first history page holds two issues. loadMore then finds an empty page and shows the
        // no-more toast; pageNum moves to 2 while the rows stay at 2.
        assertTrue(waitFor(() -> history.rows.size() == 2));
        history.refreshLayout.loadMore();
        assertTrue(waitFor(() -> "没有更多了".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(2, history.pageNum);
        assertEquals(2, history.rows.size());
        lottery.drawNow();
        // After one more draw, a refresh starts again from page 1 and lists three issues.
        history.refreshLayout.onRefreshListener.onRefresh(history.refreshLayout);
        assertTrue(waitFor(() -> history.rows.size() == 3));
    }

    // J-49, J-50, J-51: the in-room lottery (the room's menu opens it with the lottery's id) takes a bet on the open issue;
    // at the close it stops bets and asks the next issue; its draw records page on without repeating the last page
    @Test
    public void inRoomLotteryBetsAndCloses() throws Exception {
        // The intent carries no extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DreamLotteryActivity.class);
        DreamLotteryActivity room = Robolectric.buildActivity(DreamLotteryActivity.class, intent).setup().get();
        assertTrue(waitFor(() -> room.rvPlays.getAdapter() != null && room.closed));
        assertEquals("距离2024001期", room.periodText.getText().toString());
        // Minutes and seconds under five minutes, for example 04:59.
        assertTrue(room.timeText.getText().toString().matches("0[0-4]:\\d\\d"));
        // Play row 0 is the colour-wave method; a bet of 10 is recorded under it and takes the
        // balance from 1000 to 990.
        tap(room.rvPlays, 0);
        room.edtAmount.setText("10");
        room.btnBet.performClick();
        assertTrue(waitFor(() -> "投注成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("色波", lottery.bets.get(0).get("method"));
        assertEquals(990.0, lottery.balance("user-1"), 0);
        room.tvRules.performClick();
        // The rules text lists each play with its odds.
        assertTrue(waitFor(() -> room.tvRules.getText().toString().contains("色波: 色波 赔率 2.8")));

        server.log.clear(); // before the close: its issue request can reach the server while the clock runs on
        // 301 s of looper time pass the close: the timer shows the closed text, the bet button is
        // disabled, and the screen requests the next issue from the stub.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(301));
        assertEquals("封盘中", room.timeText.getText().toString());
        assertTrue(!room.btnBet.isEnabled());
        assertTrue(waitFor(() -> server.log.contains("POST /lottery-ns/lottery-live/issue") && room.closed));

        room.findViewById(R.id.tvRecords).performClick();
        // The records button opens a dialog that ShadowDialog reports as the latest, starting with
        // two draws.
        LotteryRecordDialog draws = (LotteryRecordDialog) ShadowDialog.getLatestDialog();
        assertTrue(waitFor(() -> draws.records.size() == 2));
        // Nine more draws make 11 in all. loadMore brings the list to 10 and page 2, and the next
        // call brings it to 11.
        for (int i = 0; i < 9; i++) lottery.drawNow();
        draws.refreshLayout.loadMore();
        assertTrue(waitFor(() -> draws.records.size() == 10 && draws.page == 2));
        draws.refreshLayout.loadMore();
        assertTrue(waitFor(() -> draws.records.size() == 11));
        Object last = draws.records.get(10);
        // Another loadMore must leave 11 records with a different last object, so the last page is
        // replaced rather than appended a second time.
        draws.refreshLayout.loadMore();
        assertTrue(waitFor(() -> draws.records.get(draws.records.size() - 1) != last));
        assertEquals(11, draws.records.size());
    }
}
