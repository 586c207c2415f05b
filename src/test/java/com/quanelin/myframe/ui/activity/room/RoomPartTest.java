package com.quanelin.myframe.ui.activity.room;

import static app.PartTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.quanelin.im.ImLoginHelper;
import com.quanelin.myframe.MyApplication;
import com.quanelin.myframe.ui.activity.liuhecai.DreamLotteryActivity;
import com.quanelin.myframe.ui.activity.recharge.RechargeActivity;
import com.quanelin.myframe.ui.fragment.room.FragmentRightRoomTab;
import com.quanelin.myframe.ui.fragment.room.FragmentRoomRanking;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.PartTests;
import app.api.ApiService;
import app.net.ApiClient;
import app.request.VersionInfo;
import app.common.BaseResponse;
import app.helper.BgmPlayer;
import app.lottery.dialog.DepositJsInterface;
import app.lottery.dialog.LotteryWebViewDialog;
import app.selection.BetSelection;
import app.model.MountInfo;
import app.request.MountRequest;
import app.request.RoomOfficerMessage;
import app.result.MountListResponse;
import app.room.RoomTimerTask;
import app.turntable.TurntableDialogFragment;
import com.quanelin.myframe.ui.fragment.room.wheel.TurntableFragment;
import config.ConfigInitializer;
import ekrlri.cvgonf.npqiyu.R;
import model.UserInfo;
import prefs.PreferenceHelper;
import stubserver.RoomRoutes;
import stubserver.StubServer;

/** The live room (J-18..J-36), signed in, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RoomPartTest {
    private final String base = PartTests.BASE;
    private StubServer server;
    private RoomRoutes rooms;

    @Before
    public void signIn() throws Exception {
        server = PartTests.serve("t1");
        rooms = server.room;
        UserInfo user = ConfigInitializer.createUser();
        user.setId(7);
        user.setNick_name("小明");
        ConfigInitializer.saveUser(user);
        // the settings of the start-up's init reply (a paid room's prompt names its diamonds)
        VersionInfo version = new VersionInfo();
        version.setDefaultVersion();
        version.setDefaultDev();
        MyApplication.appInfo = ApiClient.getRetrofit().create(ApiService.class).initPlatform(version).blockingFirst();
        V2TIMManager.getInstance().logout(new Quiet());
        new ImLoginHelper().loginIM(() -> { });
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static final class Quiet implements com.tencent.imsdk.v2.V2TIMCallback {
        public void onError(int code, String desc) { }
        public void onSuccess() { }
    }

    private static RoomMainActivity open(int roomId) throws InterruptedException {
        Intent intent = new Intent().putExtra("room_id", roomId);
        RoomMainActivity room = Robolectric.buildActivity(RoomMainActivity.class, intent).setup().get();
        room.timer.cancel();
        assertTrue(waitFor(() -> room.roomInfo != null));
        return room;
    }

    private static boolean toast(String text) {
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    // J-18: room info, the anchor's video info and card, then the room's IM group is joined
    @Test
    public void enterRoom() throws Exception {
        RoomMainActivity room = open(1);
        assertTrue(waitFor(() -> room.chatPanel.joined));
        assertTrue(V2TIMManager.getInstance().joinedGroups.contains("live_1"));
        assertTrue(waitFor(() -> room.anchorCard.getText().toString().startsWith("主播一号")));
        // the video info and the card are two requests, answered in either order
        assertTrue(waitFor(() -> room.anchorName.getText().toString().equals("主播一号")));
    }

    // J-19: a paid room asks for its fee; short of balance the server refuses, nothing is taken and the room stays shut;
    // with enough balance the fee is taken once and the room opens, also on the next visit without asking again
    @Test
    public void paidRoom() throws Exception {
        rooms.setBalance("t1", 10);
        RoomMainActivity room = open(2);
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(() -> toast("余额不足")));
        assertFalse(room.paid);
        assertEquals(10, rooms.balance("t1"), 0);
        assertTrue(PreferenceHelper.getInstance().getString("payfee").contains("\"2\""));

        rooms.setBalance("t1", 80);
        RoomMainActivity again = open(2);
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(() -> again.chatPanel.joined));
        assertEquals(30, rooms.balance("t1"), 0);
        assertTrue(open(2).paid);
        assertEquals(30, rooms.balance("t1"), 0);
    }

    // J-20: every third tick from the sixth loads the room's first H5 plugin
    @Test
    public void pluginPolling() throws Exception {
        RoomMainActivity room = open(1);
        room.tickCount = 0;
        room.pluginHost.loads = 0;
        for (int i = 0; i < 10; i++) {
            new RoomTimerTask(room, 1).run();
        }
        assertEquals(2, room.pluginHost.loads);
        assertEquals(11, room.pluginHost.loadedId);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(base + "/h5/plugin/11", shadowOf(room.pluginHost.webView).getLastLoadedUrl());
    }

    // J-21: without an IM login every join fails; the 21st failure opens the fail dialog, whose confirm signs in and joins
    @Test
    public void imJoinRetryAndRelogin() throws Exception {
        V2TIMManager.getInstance().logout(new Quiet());
        RoomMainActivity room = open(1);
        assertTrue(waitFor(() -> room.joinFailDialog != null));
        assertEquals(1, room.imJoinAttempts);
        assertFalse(room.chatPanel.joined);
        room.joinFailDialog.findViewById(R.id.et_confirm).performClick();
        assertTrue(waitFor(() -> room.chatPanel.joined));
        assertNull(room.joinFailDialog);
    }

    // J-21 + J-26 + J-28: what a room leaves goes when it closes: the join-fail dialog, its bulletin loops (10 s later
    // nothing of them waits on the main looper) and a drawer pick it did not use (the next room's drawer keeps its room)
    @Test
    public void closedRoomLeavesNothingBehind() throws Exception {
        V2TIMManager.getInstance().logout(new Quiet());
        ActivityController<RoomMainActivity> controller = Robolectric.buildActivity(RoomMainActivity.class, new Intent().putExtra("room_id", 1)).setup();
        RoomMainActivity room = controller.get();
        room.timer.cancel();
        assertTrue(waitFor(() -> room.joinFailDialog != null));
        room.findViewById(R.id.room_rank).performClick();
        assertTrue(waitFor(() -> drawerOpen(room)));
        pickInDrawer(room);
        room.showWheelPrize("金币", 5);
        controller.pause().stop().destroy();
        assertFalse(room.joinFailDialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertFalse(room.wheelBulletin.queue.handler.hasCallbacks(room.wheelBulletin.queue.runnable));

        RoomMainActivity next = open(3);
        next.findViewById(R.id.room_rank).performClick();
        assertTrue(waitFor(() -> drawerOpen(next)));
        assertFalse(next.isFinishing());
    }

    // J-22: the follow dialog shows the anchor; follow is sent and shown
    @Test
    public void followAnchor() throws Exception {
        RoomMainActivity room = open(1);
        room.findViewById(R.id.room_follow).performClick();
        // the host info reply sets the follow label too: let it land (the label is set again) before following
        room.followText.setText("");
        assertTrue(waitFor(() -> server.log.contains("POST /live-ns/user_center/hostInfo") && room.followText.length() > 0));
        room.followText.performClick();
        assertTrue(waitFor(() -> "已关注".contentEquals(room.followText.getText())));
        assertTrue(rooms.follows.contains("t1|1"));
        room.followDialog.findViewById(R.id.rl_dialog_follow_delete).performClick();
        assertNull(room.followDialog);
    }

    // J-23: the complaint from the follow dialog reaches the server and the form closes
    @Test
    public void reportAnchor() throws Exception {
        RoomMainActivity room = open(1);
        room.findViewById(R.id.room_follow).performClick();
        room.followDialog.findViewById(R.id.tv_accusation).performClick();
        Dialog form = room.accusationDialog;
        ((EditText) form.findViewById(R.id.et_content)).setText("违规内容");
        ((EditText) form.findViewById(R.id.et_phone)).setText("13800000000");
        form.findViewById(R.id.et_submit).performClick();
        assertTrue(waitFor(() -> room.accusationDialog == null));
        assertEquals("违规内容", rooms.complaints.get(0).get("content"));
        assertEquals("1", rooms.complaints.get(0).get("anchor"));
    }

    // J-24 + J-35 + J-34 + J-26: the menu opens the turntable dialog (a prize won is announced), the lottery screen and the in-room H5 lottery sheet (with the
    // caller's token; its deposit bridge closes it for recharge); the room has the lotteries playable in live
    @Test
    public void roomMenu() throws Exception {
        RoomMainActivity room = open(1);
        room.findViewById(R.id.room_menu).performClick();
        ((androidx.appcompat.app.AlertDialog) room.popupDialog).getListView().performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(room.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof TurntableDialogFragment));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // a prize won on the room's wheel goes to the wheel bulletin (every prize of the pool pays here)
        TurntableDialogFragment wheels = (TurntableDialogFragment) room.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TurntableDialogFragment).findFirst().get();
        assertTrue(waitFor(() -> !wheels.getChildFragmentManager().getFragments().isEmpty()
                && ((TurntableFragment) wheels.getChildFragmentManager().getFragments().get(0)).info != null));
        for (Object[] prize : server.wallet.pool) prize[1] = 5.0;
        ((TurntableFragment) wheels.getChildFragmentManager().getFragments().get(0)).rootView.findViewById(R.id.btn_start).performClick();
        assertTrue(waitFor(() -> room.wheelBulletin.getText().toString().startsWith("小明 转盘抽中 ")));

        assertTrue(waitFor(() -> !room.lotteries.isEmpty()));
        room.findViewById(R.id.room_menu).performClick();
        ListView menu = ((androidx.appcompat.app.AlertDialog) room.popupDialog).getListView();
        assertEquals("香港六合彩", menu.getItemAtPosition(3));
        menu.performItemClick(null, 3, 3);
        Intent next = shadowOf(room).getNextStartedActivity();
        assertEquals(DreamLotteryActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("LOTTERY_ID", 0));

        room.findViewById(R.id.room_menu).performClick();
        ((androidx.appcompat.app.AlertDialog) room.popupDialog).getListView().performItemClick(null, 4, 4);
        LotteryWebViewDialog sheet = room.webDialog;
        assertTrue(sheet.isShowing());
        assertEquals(base + "/h5/lottery?token=t1", shadowOf(sheet.webView).getLastLoadedUrl());
        ((DepositJsInterface) shadowOf(sheet.webView).getJavascriptInterface("deposit")).deposit();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(sheet.isShowing());
        assertEquals(RechargeActivity.class.getName(), shadowOf(room).getNextStartedActivity().getComponent().getClassName());
    }

    // J-25: the gift menu has the gift page and both gifts; the held (installed) one is sent from the bag, the other shows
    // its detail and is bought on sending: refused when the balance is short, then sent and recorded in the room
    @Test
    public void giftMenu() throws Exception {
        RoomMainActivity room = open(1);
        rooms.setBalance("t1", 100);
        assertEquals(3, giftMenu(room).getCount());
        giftMenu(room).performItemClick(null, 0, 0);
        assertTrue(room.roomPanel.isShowing());
        ListView menu = giftMenu(room);
        assertEquals(0, reply(room, "pop_prop", () -> menu.performItemClick(null, 1, 1)).getCode());
        assertEquals(0, (int) rooms.props.get("t1|101"));
        giftMenu(room).performItemClick(null, 2, 2);
        Button send = ((androidx.appcompat.app.AlertDialog) room.roomPanel).getButton(AlertDialog.BUTTON_POSITIVE);
        assertEquals("余额不足", reply(room, "pop_prop", send::performClick).getMsg());
        rooms.setBalance("t1", 1000);
        assertEquals(0, reply(room, "pop_prop", send::performClick).getCode());
        assertEquals(500, rooms.balance("t1"), 0);
        assertEquals(510.0, rooms.spends.stream().filter(s -> s[1].equals(1)).mapToDouble(s -> (Double) s[2]).sum(), 0);
    }

    private static ListView giftMenu(RoomMainActivity room) throws InterruptedException {
        room.popupDialog = null;
        room.findViewById(R.id.room_gift).performClick();
        assertTrue(waitFor(() -> room.popupDialog != null && room.popupDialog.isShowing()));
        return ((androidx.appcompat.app.AlertDialog) room.popupDialog).getListView();
    }

    // J-28: the right drawer has a tab of rooms per live category; a tapped room becomes the selection, the drawer opens;
    // as it closes the chosen room opens in place of this one
    @Test
    public void rightDrawer() throws Exception {
        RoomMainActivity room = open(1);
        FragmentRightRoomTab tab = pickInDrawer(room);
        assertEquals(tab.rooms.get(1), BetSelection.selectedBet);
        assertEquals(1, BetSelection.roomType);
        room.roomDrawerLayout.closeDrawer(GravityCompat.END);
        assertTrue(waitFor(() -> {
            room.roomDrawerLayout.computeScroll();
            return room.isFinishing();
        }));
        int chosen = ((FragmentRightRoomTab.Room) tab.rooms.get(1)).getRoomId();
        assertEquals(chosen, shadowOf(room).getNextStartedActivity().getIntExtra("room_id", 0));
    }

    /** Taps the second room of the drawer's first category tab (classfy 1); the drawer opens with it picked. */
    private static FragmentRightRoomTab pickInDrawer(RoomMainActivity room) throws InterruptedException {
        FragmentRightRoomTab[] tabs = new FragmentRightRoomTab[1];
        assertTrue(waitFor(() -> room.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof FragmentRightRoomTab
                && ((FragmentRightRoomTab) f).roomType == 1 && (tabs[0] = (FragmentRightRoomTab) f).rooms.size() > 1)));
        ((RecyclerView) tabs[0].rootView.findViewById(R.id.room_tab_list)).getChildAt(1).performClick();
        assertTrue(waitFor(() -> drawerOpen(room)));
        return tabs[0];
    }

    /** The drawer slides as it is drawn: this steps it. */
    private static boolean drawerOpen(RoomMainActivity room) {
        room.roomDrawerLayout.computeScroll();
        return room.roomDrawerLayout.isDrawerOpen(GravityCompat.END);
    }

    // J-32: the anchor's page is asked for when the anchor's video info comes, and shows under the anchor's card
    @Test
    public void anchorPage() throws Exception {
        RoomMainActivity room = open(2);
        assertTrue(waitFor(() -> room.roomResults.containsKey("anchor-page") && room.cardText.length() > 0));
        assertEquals(0, room.roomResults.get("anchor-page").getCode());
        assertEquals("主播二号 · 0\n直播间 1\n主播二号 #2 付费 50", room.anchorCard.getText().toString());
    }

    // J-33: a room popup hides the mask; closed, it is cleared and the mask shows again; hiding the keyboard closes the
    // input sheet
    @Test
    public void dialogHousekeeping() throws Exception {
        RoomMainActivity room = open(1);
        room.findViewById(R.id.room_menu).performClick();
        assertEquals(View.GONE, room.maskView.getVisibility());
        room.popupDialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(room.popupDialog);
        assertEquals(View.VISIBLE, room.maskView.getVisibility());
        room.findViewById(R.id.room_input).performClick();
        room.inputKeyboard.owner.lastHeight = 1;
        room.inputKeyboard.onGlobalLayout();
        assertFalse(room.dialog.isShowing());
    }

    // J-29: the room opens its guard screen: two offers a page; a guard short of balance is refused, takes nothing and offers a recharge,
    // then another offer is picked and bought
    @Test
    public void openGuard() throws Exception {
        RoomMainActivity room = open(1);
        room.findViewById(R.id.room_guard).performClick();
        OpenGuardActivity guard = Robolectric.buildActivity(OpenGuardActivity.class, shadowOf(room).getNextStartedActivity()).setup().get();
        assertTrue(waitFor(() -> guard.pages[0] != null));
        assertEquals(2, guard.pages[0].guards.size());
        assertEquals(2, guard.secondGuard.size());
        rooms.setBalance("t1", 50);
        guard.findViewById(R.id.guard_buy).performClick();
        // J-56: the refusal offers the go-to-recharge prompt, whose 去充值 opens the recharge screen
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()));
        Button recharge = ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE);
        assertEquals("去充值", recharge.getText().toString());
        recharge.performClick();
        assertEquals(RechargeActivity.class.getName(), shadowOf(guard).getNextStartedActivity().getComponent().getClassName());
        assertEquals(50, rooms.balance("t1"), 0);
        rooms.setBalance("t1", 1000);
        ((ViewGroup) guard.pages[0].getView()).getChildAt(1).performClick();
        guard.findViewById(R.id.guard_buy).performClick();
        assertTrue(waitFor(() -> toast("开通成功")));
        assertEquals(700, rooms.balance("t1"), 0);
        assertTrue(rooms.guards.containsKey("t1|1"));
    }

    private static BaseResponse reply(RoomMainActivity room, String request, Runnable call) throws InterruptedException {
        room.roomResults.remove(request);
        call.run();
        assertTrue(waitFor(() -> room.roomResults.containsKey(request)));
        return room.roomResults.get(request);
    }

    // J-30: the mount panel lists mounts with the user's status; a buy short of balance is refused, then it is bought,
    // the free one claimed, one ridden; the prop panel lists the props and sends the count typed
    @Test
    public void mountsAndProps() throws Exception {
        RoomMainActivity room = open(1);
        assertTrue(waitFor(() -> room.rideShown));
        List<MountInfo> mounts = ((MountListResponse) reply(room, "mount-list", room.findViewById(R.id.room_mount)::performClick)).getData();
        assertEquals(1, mounts.get(0).getUserMountStatus());
        assertEquals(2, mounts.get(1).getUserMountStatus());
        MountRequest car = new MountRequest();
        car.setMountId(1);
        rooms.setBalance("t1", 100);
        ((ListView) room.roomPanel.findViewById(R.id.panel_list)).performItemClick(null, 0, 0);
        TextView button = room.roomPanel.findViewById(R.id.panel_button);
        assertEquals("购买", button.getText().toString());
        assertEquals("余额不足", reply(room, "buyMount", button::performClick).getMsg());
        assertEquals(100, rooms.balance("t1"), 0);
        rooms.setBalance("t1", 1000);
        assertEquals(0, reply(room, "buyMount", () -> room.roomPresenter.buyMount(car)).getCode());
        assertEquals(800, rooms.balance("t1"), 0);
        MountRequest free = new MountRequest();
        free.setMountId(2);
        assertEquals(0, reply(room, "receive", () -> room.roomPresenter.receiveMount(free)).getCode());
        assertEquals(0, reply(room, "updateUse", () -> room.roomPresenter.useMount(car)).getCode());
        mounts = ((MountListResponse) reply(room, "mount-list", room.roomPresenter::loadMountList)).getData();
        assertEquals(4, mounts.get(0).getUserMountStatus());
        assertEquals(3, mounts.get(1).getUserMountStatus());

        // the prop panel: both of the first prop are sent
        List<MountInfo> props = ((MountListResponse) reply(room, "listProp", room.findViewById(R.id.room_props)::performClick)).getData();
        assertEquals(2, props.size());
        assertEquals(2, props.get(0).getNum());
        ((ListView) room.roomPanel.findViewById(R.id.panel_list)).performItemClick(null, 0, 0);
        ((EditText) room.roomPanel.findViewById(R.id.panel_input)).setText("2");
        TextView send = room.roomPanel.findViewById(R.id.panel_button);
        assertEquals("送礼", send.getText().toString());
        send.performClick();
        assertTrue(waitFor(() -> rooms.props.get("t1|1") == 0));
    }

    // J-31: an officer's pop message and group message, typed in the room's input sheet, reach the room
    @Test
    public void officerMessages() throws Exception {
        RoomMainActivity room = open(1);
        room.findViewById(R.id.room_input).performClick();
        ((EditText) room.dialog.findViewById(R.id.room_input_text)).setText("欢迎");
        assertEquals(0, reply(room, "popMsg", room.dialog.findViewById(R.id.room_input_pop)::performClick).getCode());
        assertEquals(0, reply(room, "group_msg", room.dialog.findViewById(R.id.room_input_group)::performClick).getCode());
        assertEquals(2, rooms.messages.size());
        assertEquals("欢迎", rooms.messages.get(0).get("msg"));
        assertEquals("1", rooms.messages.get(1).get("room_id"));
        // with the room's view gone a pop message returns quietly
        room.roomPresenter.detachView();
        int toasts = ShadowToast.shownToastCount();
        room.roomPresenter.sendPopMessage(new RoomOfficerMessage());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    // J-27: the room's rankings come from what was spent: consumption over all rooms, contribution in this room, profit;
    // the gift types filter them
    @Test
    public void rankings() throws Exception {
        rooms.spends.add(new Object[]{"t1", 1, 30.0});
        rooms.spends.add(new Object[]{"t2", 2, 80.0});
        RoomMainActivity room = open(1);
        room.findViewById(R.id.room_rank).performClick();
        assertTrue(waitFor(() -> room.rankingHolder.rankingTabs.size() >= 2
                && ((FragmentRoomRanking) room.rankingHolder.rankingTabs.get(0)).rankings.size() == 2
                && ((FragmentRoomRanking) room.rankingHolder.rankingTabs.get(1)).rankings.size() == 1));
        assertEquals("用户t2", ((FragmentRoomRanking) room.rankingHolder.rankingTabs.get(0)).rankings.get(0).getName());
        assertEquals("用户t1", ((FragmentRoomRanking) room.rankingHolder.rankingTabs.get(1)).rankings.get(0).getName());
        // profit ranks the anchors: a tapped row opens that anchor's profile
        room.rankPager.setCurrentItem(2);
        assertTrue(waitFor(() -> room.rankingHolder.rankingTabs.size() == 3
                && ((FragmentRoomRanking) room.rankingHolder.rankingTabs.get(2)).rankings.size() == 2));
        FragmentRoomRanking profit = (FragmentRoomRanking) room.rankingHolder.rankingTabs.get(2);
        ((RecyclerView) profit.rootView.findViewById(R.id.rank_list)).getChildAt(0).performClick();
        assertTrue(waitFor(() -> profit.profile != null));
        assertEquals("主播二号", profit.profile.getData().getNickName());

        // a gift type filters the ranking shown: only what was spent on that gift counts
        rooms.spends.add(new Object[]{"t2", 1, 10.0, 101});
        room.rankPager.setCurrentItem(0);
        room.findViewById(R.id.room_rank_type).performClick();
        assertTrue(waitFor(() -> room.rankingHolder.dialog != null && room.rankingHolder.dialog.isShowing()));
        ((androidx.appcompat.app.AlertDialog) room.rankingHolder.dialog).getListView().performItemClick(null, 1, 1);
        assertEquals("玫瑰", room.rankingHolder.typeText.getText().toString());
        FragmentRoomRanking consumption = (FragmentRoomRanking) room.rankingHolder.fragments.get(0);
        assertTrue(waitFor(() -> consumption.rankings.size() == 1 && consumption.rankings.get(0).getAmount() == 10));
    }

    // J-26: the mount ridden enters with the user; sent gifts are announced one after another, a large one also plays
    @Test
    public void animationQueues() throws Exception {
        rooms.ownedMounts.add("t1|1");
        rooms.mountInUse.put("t1", 1);
        RoomMainActivity room = open(1);
        assertTrue(waitFor(() -> room.carsView.current != null));
        assertTrue(room.carsView.svgaView.isAnimating);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(room.carsView.finished);

        ListView menu = giftMenu(room);
        reply(room, "pop_prop", () -> menu.performItemClick(null, 1, 1));
        giftMenu(room).performItemClick(null, 2, 2);
        reply(room, "pop_prop", ((androidx.appcompat.app.AlertDialog) room.roomPanel).getButton(AlertDialog.BUTTON_POSITIVE)::performClick);
        assertTrue(room.largeGift.showing);
        assertTrue(waitFor(() -> room.giftBulletin.getText().toString().endsWith("送出 玫瑰")));
        assertEquals(1, room.giftBulletin.queue.items.size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals("小明 送出 火箭", room.giftBulletin.getText().toString());
        assertFalse(room.largeGift.showing);

        // a bet open while the room watches (all three colours: it wins), drawn: the win is announced
        Map<String, Object> bet = new HashMap<>(Map.of("token", "t1", "issue", String.valueOf(server.lottery.issue), "method", "色波",
                "content", List.of("红波", "蓝波", "绿波"), "amount", 10, "cost", 30.0, "status", 0));
        server.lottery.bets.add(0, bet);
        assertTrue(waitFor(() -> room.pendingBets.size() == 1));
        server.lottery.drawNow();
        assertTrue(waitFor(() -> room.lotteryBulletin.getText().toString().startsWith("小明 香港六合彩 中奖 ")));
    }

    // J-36: the background music player opens its shipped asset (the host plays any media it is given)
    @Test
    public void bgmPlayer() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        assertNotNull(new BgmPlayer(RuntimeEnvironment.getApplication()).createPlayer());
    }
}
