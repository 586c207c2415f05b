/*
 * Runs one live room. initListeners asks RoomRecordPresenter for the room, the anchor's card, the
 * lottery list and the live categories, and each reply arrives through its own ResultView
 * callback. showDepositEvent stores the room and either opens it at once or, for an unpaid fee,
 * posts a RoomTimerTask of kind 0; a successful fee reply in showBlacklist also opens it.
 * enterRoom joins the IM group through the main-thread handler, loads the mount list and starts a
 * ten-second bet poll. All RoomPresenter replies come through showRoomResult, keyed by request
 * name, which opens the panel named in panelPending and announces gifts and rides.
 */
package com.quanelin.myframe.ui.activity.room;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quanelin.im.ImLoginHelper;
import com.quanelin.myframe.MyApplication;
import com.quanelin.myframe.bean.HostCarteResponse;
import com.quanelin.myframe.bean.parme.HostCarteRequest;
import com.quanelin.myframe.ui.fragment.room.FragmentRightRoomTab;
import com.quanelin.myframe.ui.fragment.room.FragmentRoomRanking;
import com.quanelin.myframe.ui.widget.ClearScreenLayout;
import com.quanelin.myframe.ui.widget.room.BulletinBarView;
import com.quanelin.myframe.ui.widget.room.RoomCaipiaoZJViewC;
import com.quanelin.myframe.ui.widget.room.RoomCarsSVGAPlayViewC;
import com.quanelin.myframe.ui.widget.room.RoomGiftBulletinViewC;
import com.quanelin.myframe.ui.widget.room.RoomLargeGiftSVGAView;
import com.quanelin.myframe.ui.widget.room.RoomWheelBulletinViewC;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.imsdk.v2.V2TIMManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import app.adapter.DispatchHandler;
import app.lifecycle.LifecycleView;
import app.lottery.view.RecordView;
import app.presenter.DetailPresenter;
import app.request.LotteryBetRequest;
import app.response.RecordResult;
import app.result.BettingRecordResult;
import betting.BetRecord;
import models.LotteryBulletinItem;
import app.common.BaseResponse;
import app.callback.ActionDispatcher;
import app.gift.CountdownHolder;
import app.gift.GiftTypeHolder;
import app.helper.BottomInputDialog;
import app.helper.KeyboardVisibilityListener;
import app.keyboard.KeyboardHost;
import app.mount.InputPanel;
import app.mount.SecondCountdownHolder;
import app.lottery.dialog.LotteryWebViewDialog;
import app.model.GiftType;
import app.model.MountInfo;
import app.presenter.RoomPresenter;
import app.presenter.RoomRecordPresenter;
import app.request.AnchorPageRequest;
import app.request.GuardPropRequest;
import app.request.MountRequest;
import app.request.RoomOfficerMessage;
import app.request.RoomRequest;
import app.response.EmptyResponse;
import app.result.AnchorPageResponse;
import app.result.ClassifyListResponse;
import app.result.FollowListResponse;
import app.result.LivePayDeductResponse;
import app.result.LotteryListResponse;
import app.result.MountListResponse;
import app.result.VideoResponse;
import app.room.RoomCallback;
import app.room.RoomClickListener;
import app.room.RoomDismissListener;
import app.room.RoomJoinCallback;
import app.room.RoomMainTask;
import app.room.RoomTabPagerAdapter;
import app.room.RoomTimerTask;
import app.selection.BetSelection;
import app.view.BaseMvpActivity;
import bean.H5Plugin;
import bean.RoomCategory;
import bean.RoomMenuItem;
import bean.LiveRoom;
import bulletin.BulletinItem;
import config.ConfigInitializer;
import confirm.ConfirmDialog;
import contract.ResultView;
import ekrlri.cvgonf.npqiyu.R;
import live.ChatPanel;
import models.CarSvgaItem;
import prefs.PreferenceHelper;
import roominfo.RoomHolder;
import timer.TimedRoom;

/**
 * A live room, opened with the extra "room_id". It loads the room (a paid room asks for its fee first, the
 * server decides whether it is paid), the anchor's video info and card, then joins the room's IM group.
 */
public class RoomMainActivity extends BaseMvpActivity implements ResultView, LifecycleView {
    public static Dialog activityDialog;
    public static Dialog banDialog;
    /**
     * Static and set in initViews, so it holds the layout of the room created last.
     */
    public static ClearScreenLayout clearLayout;

    public int roomId;
    /**
     * Set only by a successful showDepositEvent. joinGroup returns while this is null, and
     * ComplaintSubmitListener reads the room id from it.
     */
    public VideoResponse roomInfo;
    public ChatPanel chatPanel;
    public RecyclerView.Adapter noticeAdapter;
    /**
     * Main-looper handler. Message 0 joins the IM group, and the same handler runs the delayed
     * large-gift release, the win polling and the join retries; onDestroy removes everything
     * queued on it.
     */
    public Handler handler;
    public View maskView;
    public TextView anchorName;
    public TextView anchorCard;
    public TextView followText;
    public DrawerLayout roomDrawerLayout;
    public Dialog popupDialog;
    public Dialog bannerDialog;
    public Dialog redEnvelopContentDialog;
    public Dialog roomPanel;
    public Dialog dialog;
    /**
     * While this dialog is non-null, joinGroup returns at once and finishJoin neither marks the
     * chat joined nor retries.
     */
    public AlertDialog joinFailDialog;
    public AlertDialog reportDialog;
    public AlertDialog followDialog;
    public AlertDialog accusationDialog;
    public ConfirmDialog payDialog;
    /**
     * finishJoin reads 1 as a clean join, and anything above 1 as a failure that may be retried
     * while imJoinAttempts is below 2.
     */
    public int imRetryCount = 1;
    public int imJoinAttempts;
    public int tickCount;
    /**
     * True once the room may be entered: it is free, it was already paid, or showBlacklist took
     * the fee. joinGroup and the ride announcement both require it.
     */
    public boolean paid;
    /**
     * The request name whose reply should open a panel: listProp or mount-list. showRoomResult
     * clears it once a successful reply with that name arrives, and a later tap overwrites it.
     */
    public String panelPending;
    /**
     * The last list shown in the gift menu. gift(id) searches it for announcements, the gift page
     * and the gift detail.
     */
    public List<MountInfo> gifts = new ArrayList<>();
    public LotteryWebViewDialog webDialog;
    /**
     * Raw list of RoomCategory entries, cleared and rebuilt by each showProfile.
     */
    public final List categories = new ArrayList();
    public List<LotteryListResponse.Item> lotteries = new ArrayList<>();
    public final PluginRequest pluginRequest = new PluginRequest();
    public final PluginHost pluginHost = new PluginHost();
    public final Timer timer = new Timer();
    /**
     * Attached in initListeners; all of its replies come back through showRoomResult.
     */
    public final RoomPresenter roomPresenter = new RoomPresenter(1);
    /**
     * Keeps the latest reply for each request name, overwritten by each new reply.
     */
    public final Map<String, BaseResponse> roomResults = new HashMap<>();
    public final GiftTypeHolder rankingHolder = new GiftTypeHolder();
    public ViewPager rankPager;
    public RoomGiftBulletinViewC giftBulletin;
    public RoomWheelBulletinViewC wheelBulletin;
    public RoomCaipiaoZJViewC lotteryBulletin;
    public RoomCarsSVGAPlayViewC carsView;
    public RoomLargeGiftSVGAView largeGift;
    /**
     * The gift last sent. The pop_prop reply looks the gift up by this id, so a send that
     * overtakes an earlier reply changes which gift is announced.
     */
    public int sentGiftId;
    /**
     * Limits the ride announcement to the first successful mount-list reply after the room is
     * paid.
     */
    public boolean rideShown;
    /**
     * Set when the ranking filter asks for gift types, so that the next successful listProp reply
     * builds that filter.
     */
    public boolean giftTypesPending;
    /**
     * 0 for props and 1 for gifts; decides which panel a pending listProp reply opens.
     */
    public int propType;
    /**
     * The anchor card text without the anchor-page lines; showCard appends those lines on each
     * call.
     */
    public String cardText = "";
    public KeyboardVisibilityListener inputKeyboard;
    public final DetailPresenter betRecords = new DetailPresenter();
    /**
     * Keys of bets seen while pending, each made of the issue and the bet's place from the end of
     * the page. WinWatcher removes a key once that bet is drawn.
     */
    public final Set<String> pendingBets = new HashSet<>();
    public AnchorPageResponse anchorPage;

    /** A gift of at least this price also plays over the room. */
    public static final double LARGE_GIFT_PRICE = 100;

    /** Which H5 plugin of the room to load. */
    public static final class PluginRequest {
        public int pluginId;

        public void setPluginId(int pluginId) {
            this.pluginId = pluginId;
        }
    }

    /** Loads the room's H5 plugins into its web view: the last plugin loaded and how often it was. */
    public static final class PluginHost {
        public int loadedId;
        public int loads;
        public WebView webView;

        /** Runs on the timer's thread: the page loads on the web view's, unless it shows already. A relative URL is the server's. */
        public void loadPlugin(PluginRequest request) {
            // Recorded before the search, so loadedId and loads change even when no plugin matches
            // or the web view is missing.
            loadedId = request.pluginId;
            loads++;
            // Needs TimedRoom.currentRoom, which showDepositEvent sets; every plugin whose id
            // matches is loaded in turn.
            for (H5Plugin plugin : TimedRoom.currentRoom.getH5Plugins()) {
                if (plugin.getId() == request.pluginId && webView != null) {
                    // A URL starting with "/" gets the stored BASE_URL_KEY value in front, so
                    // "/p/1" becomes that base followed by "/p/1"; a full URL is used as it is.
                    String url = plugin.getUrl().startsWith("/") ? PreferenceHelper.getInstance().getString("BASE_URL_KEY") + plugin.getUrl() : plugin.getUrl();
                    // A WebView may only be used on its own thread, so the comparison and the load
                    // are posted to it.
                    webView.post(() -> {
                        // Comparing with the current URL stops the page that already shows from
                        // reloading when the same plugin is requested again.
                        if (!url.equals(webView.getUrl())) {
                            webView.loadUrl(url);
                        }
                    });
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_room_main;
    }

    @Override
    public void initViews() {
        // The base presenter is a RoomRecordPresenter; the callers below cast presenter back to
        // that type.
        presenter = new RoomRecordPresenter();
        roomId = getIntent().getIntExtra("room_id", 0);
        roomDrawerLayout = findViewById(R.id.room_drawer);
        // Writes the static field, so it holds this room's layout until another room's initViews
        // runs.
        clearLayout = findViewById(R.id.room_clear_layout);
        maskView = findViewById(R.id.room_mask);
        anchorName = findViewById(R.id.room_anchor_name);
        anchorCard = findViewById(R.id.room_anchor_card);
        chatPanel = new ChatPanel(findViewById(R.id.room_chat));
        // The notices share the chat panel's own adapter.
        noticeAdapter = chatPanel.adapter;
        pluginHost.webView = findViewById(R.id.room_plugin);
        giftBulletin = findViewById(R.id.room_gift_bulletin);
        wheelBulletin = findViewById(R.id.room_wheel_bulletin);
        lotteryBulletin = findViewById(R.id.room_lottery_bulletin);
        carsView = findViewById(R.id.room_cars);
        carsView.dispatcher = new DispatchHandler(16, null);
        // The large-gift view is created in code and given the layout's container; showGift adds
        // each animation to that group.
        largeGift = new RoomLargeGiftSVGAView(this);
        largeGift.group = findViewById(R.id.room_large_gift);
        largeGift.handler = new DispatchHandler(16, null);
        // Runs on the main looper, so joinGroup and the posted tasks touch views on the UI thread.
        // Only message 0 is acted on, and every message is reported as handled.
        handler = new Handler(Looper.getMainLooper(), msg -> {
            if (msg.what == 0) {
                joinGroup();
            }
            return true;
        });
    }

    @Override
    public void initListeners() {
        findViewById(R.id.room_follow).setOnClickListener(new RoomClickListener(this, 1));
        findViewById(R.id.room_menu).setOnClickListener(v -> showMenu());
        findViewById(R.id.room_rank).setOnClickListener(v -> showRanking());
        // 1 loads the gifts for the gift menu and 0 the props for the prop panel; see loadGifts.
        findViewById(R.id.room_gift).setOnClickListener(v -> loadGifts(1));
        findViewById(R.id.room_props).setOnClickListener(v -> loadGifts(0));
        findViewById(R.id.room_mount).setOnClickListener(v -> {
            // Set before the request, so the matching reply in showRoomResult opens the mount
            // panel.
            panelPending = "mount-list";
            roomPresenter.loadMountList();
        });
        findViewById(R.id.room_input).setOnClickListener(v -> showInput());
        // Both opening and closing the drawer check for a room picked there; switchRoom does
        // nothing unless such a pick is waiting.
        roomDrawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {
                switchRoom();
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                switchRoom();
            }
        });
        findViewById(R.id.room_guard).setOnClickListener(v -> startActivity(new Intent(this, OpenGuardActivity.class).putExtra("room_id", roomId)));
        // Room info first, then the anchor card, the lotteries and the categories, each answered
        // by its own callback.
        refreshRoomInfo();
        HostCarteRequest card = new HostCarteRequest();
        card.setRoomId(roomId);
        ((RoomRecordPresenter) presenter).loadHostCarte(card);
        ((RoomRecordPresenter) presenter).loadLotteryList();
        ((RoomRecordPresenter) presenter).loadClassifyList();
        // Attached before the timer starts and before any tap can send through it.
        roomPresenter.attachView(this);
        // RoomTimerTask of kind 1 runs once a second after a one-second delay, on the Timer's own
        // background thread.
        timer.schedule(new RoomTimerTask(this, 1), 1000, 1000);
    }

    @Override
    public void onDestroy() {
        // Stops the one-second task before the presenters are detached.
        timer.cancel();
        roomPresenter.detachView();
        betRecords.detachView();
        // Removes the queued join message, gift release, win poll and join retries; without this,
        // checkWins would keep posting itself.
        handler.removeCallbacksAndMessages(null);
        // Each bulletin bar's queue has its own handler, which is cleared the same way.
        for (BulletinBarView bar : new BulletinBarView[]{giftBulletin, wheelBulletin, lotteryBulletin}) {
            bar.queue.handler.removeCallbacksAndMessages(null);
        }
        // a drawer pick that this room did not use
        BetSelection.visible = false;
        if (joinFailDialog != null) {
            joinFailDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Sends two requests for the same room id, and their replies arrive through separate
     * callbacks.
     */
    public final void refreshRoomInfo() {
        RoomRequest request = new RoomRequest();
        request.setRoomId(roomId);
        ((RoomRecordPresenter) presenter).loadUserVideo(request);
        ((RoomRecordPresenter) presenter).loadSimpleVideo(request);
    }

    /** The room as this user sees it: a paid room not yet paid for asks for its fee, else the room opens. */
    @Override
    public void showDepositEvent(VideoResponse response) {
        // A failed or empty reply only toasts; roomInfo keeps its previous value and the room is
        // not entered.
        if (response.getCode() != 0 || response.getData() == null) {
            showToast(response.getMsg());
            return;
        }
        roomInfo = response;
        LiveRoom room = response.getData();
        // The room is published in two static holders, and PluginHost reads it from
        // TimedRoom.currentRoom.
        RoomHolder.current = room;
        TimedRoom.currentRoom = room;
        // A room with fee 0 opens at once, fee 20 with is_pay false waits for payment, and fee 20
        // with is_pay true opens.
        paid = room.getLive_fee() <= 0 || room.isIs_pay();
        if (paid) {
            enterRoom();
        } else {
            // Posted to the main handler rather than run here; RoomTimerTask of kind 0 takes the
            // unpaid case.
            handler.post(new RoomTimerTask(this, 0));
        }
    }

    /** The anchor's video info. */
    @Override
    public void showDeposit(VideoResponse response) {
        if (response.getData() != null) {
            anchorName.setText(response.getData().getNickName());
            // Requests page 1 of the anchor's page each time the video info arrives with data.
            loadAnchorPage(1);
        }
    }

    /** The anchor's card, with the anchor's page under it. */
    @Override
    public void showInfo(HostCarteResponse response) {
        if (response.getData() != null) {
            // Keeps the base text, so showCard can rebuild the card whichever of card and page
            // arrives last.
            cardText = response.getData().toString();
            showCard();
        }
    }

    public final void showCard() {
        // Rebuilt from cardText on each call, so the page lines do not stack up. Card text A with
        // total 2, room B #7 free and room C #9 with fee 5 gives A, the total line, "B #7", and "C
        // #9" followed by the paid marker and 5.
        StringBuilder card = new StringBuilder(cardText);
        if (anchorPage != null && anchorPage.getData() != null) {
            card.append("\n直播间 ").append(anchorPage.getData().getTotal());
            for (LiveRoom room : anchorPage.getData().getList()) {
                card.append("\n").append(room.getNickName()).append(" #").append(room.getRoom_id()).append(room.getLive_fee() > 0 ? " 付费 " + room.getLive_fee() : "");
            }
        }
        anchorCard.setText(card);
    }

    /** Reply of the fee deduction: the room opens only when the server took the fee. */
    @Override
    public void showBlacklist(LivePayDeductResponse response) {
        showToast(response.getMsg());
        // Only code 0 opens the room; any other reply only toasts and leaves paid as it was.
        if (response.getCode() == 0) {
            paid = true;
            chatPanel.setJoinable(true);
            enterRoom();
        }
    }

    @Override
    public void showStatus(FollowListResponse response) {
        // Needs followText set and data present; the label follows is_follow.
        if (followText != null && response.getData() != null) {
            followText.setText(response.getData().isIs_follow() ? R.string.room_followed : R.string.room_follow);
        }
    }

    @Override
    public void showStatusError(FollowListResponse response) {
        // Toasts the error, then still applies any follow state the reply carries.
        showToast(response.getMsg());
        showStatus(response);
    }

    @Override
    public void showResult(EmptyResponse response) {
        showToast(response.getMsg());
        // Success closes and forgets the accusation dialog; a failure leaves it open for another
        // try.
        if (response.getCode() == 0 && accusationDialog != null) {
            accusationDialog.dismiss();
            accusationDialog = null;
        }
    }

    @Override
    public void showSessions(LotteryListResponse response) {
        // Null data keeps the previous list, so the room menu and the win bulletin keep their
        // lotteries.
        if (response.getData() != null) {
            lotteries = response.getData();
        }
    }

    /** Replies of the room's RoomPresenter, by request. */
    public void showRoomResult(String request, BaseResponse response) {
        // Stored before any handling, whether or not the reply succeeded.
        roomResults.put(request, response);
        // pop_prop is the reply to sendGift. The gift is looked up by sentGiftId in the last gift
        // menu list, so a prop missing from that list is not announced.
        if (response.getCode() == 0 && request.equals("pop_prop") && gift(sentGiftId) != null) {
            showGift(gift(sentGiftId));
        }
        // listProp serves both the panels and the ranking filter. giftTypesPending routes this
        // reply to showGiftTypes, and because panelPending is checked separately below, one reply
        // can do both.
        if (response.getCode() == 0 && request.equals("listProp") && giftTypesPending) {
            giftTypesPending = false;
            showGiftTypes(((MountListResponse) response).getData());
        }
        // A successful buy, claim or use closes the open mount panel.
        if (response.getCode() == 0 && Arrays.asList("buyMount", "receive", "updateUse").contains(request) && roomPanel != null) {
            roomPanel.dismiss();
        }
        if (response.getCode() == 0 && request.equals("anchor-page")) {
            anchorPage = (AnchorPageResponse) response;
            showCard();
        }
        // The first successful mount list after payment adds a car entry, under the user's
        // nickname, for each mount with status 4; rideShown keeps later lists from repeating it.
        if (response.getCode() == 0 && request.equals("mount-list") && !rideShown && paid) {
            rideShown = true;
            for (MountInfo mount : ((MountListResponse) response).getData()) {
                if (mount.getUserMountStatus() == 4) {
                    carsView.add(new CarSvgaItem(nickName(), null));
                }
            }
        }
        // Any failed reply, whatever the request, goes to offerRecharge with its message, and a
        // pending panel stays pending.
        if (response.getCode() != 0) {
            offerRecharge(response.getMsg());
        } else if (request.equals(panelPending)) {
            panelPending = null;
            // propType 0 opens the prop panel and 1 the gift menu; the last branch covers
            // mount-list.
            if (request.equals("listProp") && propType == 0) {
                showProps(((MountListResponse) response).getData());
            } else if (request.equals("listProp")) {
                showGiftMenu(((MountListResponse) response).getData());
            } else {
                showMounts(((MountListResponse) response).getData());
            }
        }
    }

    /** The officer's input sheet: the text goes to the room as a pop message or a group message. */
    public final void showInput() {
        // A new sheet on each call; dialog keeps only the latest one.
        dialog = new BottomInputDialog(this);
        dialog.setContentView(R.layout.dialog_room_input);
        EditText text = dialog.findViewById(R.id.room_input_text);
        // The text is read at tap time, so both buttons send whatever the field holds then.
        dialog.findViewById(R.id.room_input_pop).setOnClickListener(v -> sendMessage(text, false));
        dialog.findViewById(R.id.room_input_group).setOnClickListener(v -> sendMessage(text, true));
        // hiding the keyboard closes the sheet
        InputPanel panel = new InputPanel();
        panel.roomCallback = new RoomCallback(this, 1);
        View root = dialog.getWindow().getDecorView();
        // inputKeyboard keeps the latest listener, which watches the sheet's root view for layout
        // changes.
        inputKeyboard = new KeyboardVisibilityListener(root, new KeyboardHost(), new DispatchHandler(0, panel));
        root.getViewTreeObserver().addOnGlobalLayoutListener(inputKeyboard);
        dialog.show();
    }

    public final void sendMessage(EditText text, boolean group) {
        RoomOfficerMessage message = new RoomOfficerMessage();
        message.setRoomId(roomId);
        // Sent trimmed, even when empty; roomId tells the presenter which room gets the message.
        message.setMsg(text.getText().toString().trim());
        if (group) {
            roomPresenter.sendGroupMessage(message);
        } else {
            roomPresenter.sendPopMessage(message);
        }
    }

    /** The mount panel: a picked mount (ActionDispatcher) labels the button with what it does: buy, claim or ride. */
    public final void showMounts(List<MountInfo> list) {
        // showPanel stores the new dialog in roomPanel, so the lookups below read this panel.
        ListView items = showPanel(list);
        SecondCountdownHolder holder = new SecondCountdownHolder(roomPanel.findViewById(R.id.panel_count), roomPanel.findViewById(R.id.panel_time));
        holder.inputField = roomPanel.findViewById(R.id.panel_input);
        holder.tipView = roomPanel.findViewById(R.id.panel_tip);
        holder.button = roomPanel.findViewById(R.id.panel_button);
        // The button reads holder.selectedMount, so a tap before any pick does nothing.
        items.setOnItemClickListener((parent, view, i, id) -> new ActionDispatcher(0, holder).onItemClick(i, view, list.get(i)));
        holder.button.setOnClickListener(v -> {
            if (holder.selectedMount == null) {
                return;
            }
            MountRequest request = new MountRequest();
            request.setMountId(holder.selectedMount.getId());
            // Status 1 buys, 2 claims and 3 rides; any other status sends nothing.
            int status = holder.selectedMount.getUserMountStatus();
            if (status == 1) {
                roomPresenter.buyMount(request);
            } else if (status == 2) {
                roomPresenter.receiveMount(request);
            } else if (status == 3) {
                roomPresenter.useMount(request);
            }
        });
    }

    /** The prop panel: a picked prop (DispatchHandler.onItemClick) is sent as often as the count says, a combo counts down. */
    public final void showProps(List<MountInfo> list) {
        ListView items = showPanel(list);
        CountdownHolder holder = new CountdownHolder(roomPanel.findViewById(R.id.panel_count), roomPanel.findViewById(R.id.panel_time));
        // The count view also serves as the countdown text.
        holder.countText = holder.countView;
        holder.button = roomPanel.findViewById(R.id.panel_button);
        holder.giftOnly = true;
        EditText count = roomPanel.findViewById(R.id.panel_input);
        items.setOnItemClickListener((parent, view, i, id) -> new DispatchHandler(0, holder).onItemClick(i, view, list.get(i)));
        holder.button.setOnClickListener(v -> {
            if (holder.mountInfo == null) {
                return;
            }
            // An empty count sends one gift. "3" calls sendGift three times, adds 3 to giftCount
            // and restarts the combo with start(3, total). Text that is not a number makes
            // parseInt throw.
            int times = count.length() == 0 ? 1 : Integer.parseInt(count.getText().toString());
            for (int i = 0; i < times; i++) {
                // One request per gift, each of which sets sentGiftId to the same id.
                sendGift(holder.mountInfo.getId());
            }
            holder.giftCount += times;
            holder.start(3, holder.giftCount);
        });
    }

    /** The panel of mounts or props (name and price each); the keyboard of its count input is watched. */
    public final ListView showPanel(List<MountInfo> list) {
        // One label per item: name, price and, only when num is above 0, the held count after an
        // x.
        String[] names = new String[list.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = list.get(i).getName() + " " + list.get(i).getPrice() + (list.get(i).getNum() > 0 ? " x" + list.get(i).getNum() : "");
        }
        // Replaces roomPanel with a new dialog; the panel shown before is not closed here.
        roomPanel = new Dialog(this);
        roomPanel.setContentView(R.layout.dialog_room_panel);
        ListView items = roomPanel.findViewById(R.id.panel_list);
        items.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        View root = roomPanel.getWindow().getDecorView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardVisibilityListener(root, new KeyboardHost(), new DispatchHandler(0, new InputPanel())));
        // RoomDismissListener of kind 5 is shared with the gift page and the gift detail dialogs.
        roomPanel.setOnDismissListener(new RoomDismissListener(this, 5));
        roomPanel.show();
        return items;
    }

    /** The room's gifts (props of type 1), then the gift menu; type 0 lists the props, then the prop panel. */
    public final void loadGifts(int type) {
        MountRequest request = new MountRequest();
        request.setType(type);
        // propType and panelPending are set before the request, so showRoomResult knows which
        // panel the reply opens.
        propType = type;
        panelPending = "listProp";
        roomPresenter.loadPropList(request);
    }

    /** The gift menu: the gift page first, then each gift; a gift the user holds counts as installed. */
    public final void showGiftMenu(List<MountInfo> list) {
        // Becomes the list that gift(id) searches for sends, the gift page and the gift detail.
        gifts = list;
        List<RoomMenuItem> items = new ArrayList<>();
        // Entry 2001 heads the menu as the gift page, and the gift ids follow in list order.
        items.add(new RoomMenuItem(2001, null, "礼物", null));
        for (MountInfo gift : list) {
            // The cast to Integer makes remove delete the id value rather than an index. The id
            // goes back in only when the user holds that gift, so installedGifts follows the
            // latest counts.
            MyApplication.installedGifts.remove((Integer) gift.getId());
            if (gift.getNum() > 0) {
                MyApplication.installedGifts.add(gift.getId());
            }
            items.add(new RoomMenuItem(gift.getId(), null, gift.getName(), null));
        }
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = items.get(i).getName();
        }
        // The tapped row index maps straight to items, so row 0 is the gift page.
        popupDialog = new AlertDialog.Builder(this).setItems(names, (d, i) -> new RoomCallback(this, 1).onItemClick(i, null, items.get(i))).create();
        showPopup();
    }

    /** Sends one gift in this room: one the user holds, else it is bought at its price. */
    public final void sendGift(int id) {
        GuardPropRequest request = new GuardPropRequest();
        request.setPropId(id);
        request.setRoomId(roomId);
        // One gift per request; showProps loops for larger counts.
        request.setNumOne();
        // Remembered so that the pop_prop reply can announce this gift.
        sentGiftId = id;
        roomPresenter.loadPopProp(request);
    }

    public static String nickName() {
        // Gives the empty string when no user is loaded, so the bulletins then carry no name.
        return ConfigInitializer.user == null ? "" : ConfigInitializer.user.getNick_name();
    }

    /** A gift sent here: its bulletin is queued, a large one also plays over the room for 3 s. */
    public final void showGift(MountInfo gift) {
        // Every gift is queued on the gift bulletin, but only one priced at LARGE_GIFT_PRICE or
        // more also plays: price 99 only queues, price 100 does both.
        giftBulletin.queue.add(new BulletinItem(nickName() + " 送出 " + gift.getName()));
        if (gift.getPrice() < LARGE_GIFT_PRICE) {
            return;
        }
        // A large gift still showing is released first, so only one animation plays at a time.
        if (largeGift.showing) {
            new DispatchHandler(20, largeGift).release();
        }
        SVGAImageView view = new SVGAImageView(this);
        largeGift.svgaView = view;
        largeGift.group.addView(view);
        view.startAnimation();
        largeGift.showing = true;
        // After 3 s the animation is released only if it is still the current one. A newer large
        // gift has replaced svgaView by then and keeps playing.
        handler.postDelayed(() -> {
            if (largeGift.svgaView == view) {
                new DispatchHandler(20, largeGift).release();
            }
        }, 3000L);
    }

    /** A prize won on the room's wheel. */
    public final void showWheelPrize(String name, double amount) {
        // Queued on the wheel bulletin with the user's nickname, the prize name and the amount.
        wheelBulletin.queue.add(new BulletinItem(nickName() + " 转盘抽中 " + name + " +" + amount));
    }

    /**
     * Linear search of the last gift menu list; returns null when the id is not in it.
     */
    private MountInfo gift(int id) {
        for (MountInfo gift : gifts) {
            if (gift.getId() == id) {
                return gift;
            }
        }
        return null;
    }

    /** The anchor's page (its videos), page by page. */
    public final void loadAnchorPage(int page) {
        AnchorPageRequest request = new AnchorPageRequest();
        // The room id is sent as the anchor id.
        request.setAnchorId(roomId);
        request.setPageNum(page);
        request.setDefaultPageSize();
        roomPresenter.loadAnchorPage(request);
    }

    @Override
    public void httpError(String msg) {
        showToast(msg);
    }

    /** The room opens: its IM group is joined, the mount the user rides enters and the user's bets are watched. */
    public final void enterRoom() {
        // Message 0 reaches joinGroup through the main handler, and joinGroup itself checks paid
        // and roomInfo.
        handler.sendEmptyMessage(0);
        // This load has no panelPending of its own, so unless a mount tap is pending it only feeds
        // the ride announcement.
        roomPresenter.loadMountList();
        // Attaches a new WinWatcher on each enterRoom.
        betRecords.attachView(new WinWatcher());
        // Starts the polling chain at once rather than after the first delay.
        checkWins();
    }

    /** Every 10 s the user's latest bets: one seen open here and drawn since as a win is announced. */
    public final void checkWins() {
        // Asks for page 1 with 20 records, then posts itself again 10 s later on the main handler
        // until onDestroy clears that handler.
        LotteryBetRequest request = new LotteryBetRequest();
        request.setPage(1);
        request.setPageSize(20);
        betRecords.requestLotteryBetRecord(request);
        handler.postDelayed(this::checkWins, 10_000L);
    }

    /** Reads the bet records for checkWins: a bet is known by its issue and its place from the oldest. */
    public final class WinWatcher implements RecordView {
        @Override
        public void onBettingRecordResult(BettingRecordResult result) {
            // Missing data counts as an empty list, which changes nothing.
            List<BetRecord> bets = result.getData() == null || result.getData().getData() == null ? new ArrayList<>() : result.getData().getData();
            for (int i = 0; i < bets.size(); i++) {
                // The key joins the issue and the count from the end of the page: three bets get
                // issue|3, issue|2 and issue|1 from first to last, so the key depends on how many
                // records the page holds.
                String key = bets.get(i).getIssue() + "|" + (bets.size() - i);
                String outcome = String.valueOf(bets.get(i).getWinOrLoseResult());
                // The pending text marks a bet not yet drawn, and its key is remembered.
                if (outcome.equals("待开奖")) {
                    pendingBets.add(key);
                } else if (pendingBets.remove(key) && outcome.startsWith("中奖")) {
                    // The first lottery of the room's list names the win, or a fixed label is used
                    // when that list is empty.
                    String lottery = lotteries.isEmpty() ? "彩票" : lotteries.get(0).getName();
                    // The amount is the outcome text after its two-character prefix; text there
                    // that is not a number makes parseDouble throw.
                    lotteryBulletin.queue.add(new LotteryBulletinItem(nickName(), lottery, Double.parseDouble(outcome.substring(2))));
                }
            }
        }

        /**
         * Only bet records matter here; the other RecordView callbacks do nothing.
         */
        @Override
        public void onRecordResult(RecordResult result) {
        }

        @Override
        public void httpError(String error) {
        }

        @Override
        public void onRetry() {
        }
    }

    /** Joins the room's IM group; RoomJoinCallback counts the failures. */
    public final void joinGroup() {
        // Returns before payment, while a join failure dialog is set, or before the room info has
        // arrived.
        if (!paid || joinFailDialog != null || roomInfo == null) {
            return;
        }
        // The group id comes from the loaded room, and RoomJoinCallback receives the outcome of
        // the join.
        V2TIMManager.getInstance().joinGroup(roomInfo.getData().getGroup_id(), "", new RoomJoinCallback(this));
    }

    /** Runs first in both outcomes of a join; once the callback is done, a failure is tried again. */
    public final void finishJoin() {
        // Posted, so the check runs on the main thread after the callback's own handling.
        handler.post(() -> {
            // A clean join marks the chat joined and refreshes it through a new RoomJoinCallback.
            if (imRetryCount == 1 && joinFailDialog == null) {
                chatPanel.joined = true;
                new RoomJoinCallback(this).refreshRoomChat();
            } else if (imRetryCount > 1 && joinFailDialog == null && imJoinAttempts < 2) {
                // A failure with no dialog and fewer than 2 attempts posts RoomMainTask of kind 3
                // after 500 ms; once imJoinAttempts reaches 2, no retry is posted.
                handler.postDelayed(new RoomMainTask(this, 3), 500);
            }
        });
    }

    public final ImLoginHelper getLoginInfo() {
        // A new helper on every call; nothing is cached.
        return new ImLoginHelper();
    }

    public final FragmentManager fragmentManager() {
        return getSupportFragmentManager();
    }

    /** The room menu, with the lotteries playable in live: a choice opens its page through RoomCallback kind 0. */
    public final void showMenu() {
        // Three fixed entries with ids 1 to 3 come first, then one entry of kind "6" per loaded
        // lottery, then the H5 lottery entry, whose link is the stored base URL plus /h5/lottery.
        List<RoomMenuItem> items = new ArrayList<>(Arrays.asList(new RoomMenuItem(1, "2", "幸运转盘", null), new RoomMenuItem(2, "3", "皮肤转盘", null),
                new RoomMenuItem(3, "4", "首充", null)));
        for (LotteryListResponse.Item lottery : lotteries) {
            items.add(new RoomMenuItem(lottery.getId(), "6", lottery.getName(), null));
        }
        items.add(new RoomMenuItem(5, "5", "彩票H5", PreferenceHelper.getInstance().getString("BASE_URL_KEY") + "/h5/lottery"));
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = items.get(i).getName();
        }
        // The row index maps straight to items, so rows appear in the order built above.
        popupDialog = new AlertDialog.Builder(this).setItems(names, (d, i) -> new RoomCallback(this, 0).onItemClick(i, null, items.get(i))).create();
        showPopup();
    }

    /** The rankings of the room (consumption, contribution, profit) in the end drawer. */
    public final void showRanking() {
        // The pager and the type filter are set up on the first call only; later calls just open
        // the drawer.
        if (rankPager == null) {
            rankPager = findViewById(R.id.room_rank_pager);
            // Kind 1 of RoomTabPagerAdapter with the three titles; showGiftTypes later maps the
            // tabs it built by their type argument.
            RoomTabPagerAdapter adapter = new RoomTabPagerAdapter(rankingHolder, getSupportFragmentManager(), 1);
            adapter.titles.addAll(Arrays.asList("消费榜", "贡献榜", "收益榜"));
            rankPager.setAdapter(adapter);
            rankingHolder.typeText = findViewById(R.id.room_rank_type);
            // Tapping the type label requests the gift list and sets giftTypesPending, so that the
            // reply builds the filter.
            rankingHolder.typeText.setOnClickListener(v -> {
                MountRequest request = new MountRequest();
                request.setType(1);
                giftTypesPending = true;
                roomPresenter.loadPropList(request);
            });
        }
        roomDrawerLayout.openDrawer(GravityCompat.END);
    }

    /** The gift types of the ranking filter (all, then each gift); a choice reloads the tab shown (DispatchHandler). */
    public final void showGiftTypes(List<MountInfo> list) {
        // Entry 0 is all gifts with id 0, followed by one entry per gift in list order; the
        // dialog's row index matches this list.
        rankingHolder.types.clear();
        rankingHolder.types.add(new GiftType("全部礼物", 0));
        for (MountInfo gift : list) {
            rankingHolder.types.add(new GiftType(gift.getName(), gift.getId()));
        }
        String[] names = new String[rankingHolder.types.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = ((GiftType) rankingHolder.types.get(i)).getName();
        }
        // the tabs by their position (a tab built again replaces the earlier one)
        rankingHolder.fragments = new ArrayList<>(Arrays.asList(null, null, null));
        for (Object tab : rankingHolder.rankingTabs) {
            // The type argument must be 0, 1 or 2, because any other slot makes set throw
            // IndexOutOfBoundsException; slots of tabs not built yet stay null.
            rankingHolder.fragments.set(((FragmentRoomRanking) tab).requireArguments().getInt("type"), tab);
        }
        // Needs rankPager, which only showRanking sets, so showRanking must have run first.
        rankingHolder.currentIndex = rankPager.getCurrentItem();
        rankingHolder.dialog = new AlertDialog.Builder(this).setItems(names, (d, i) -> new DispatchHandler(0, rankingHolder).bindViewClick(null, i)).create();
        rankingHolder.dialog.show();
    }

    /** The live categories: one tab of their rooms each in the right drawer. */
    @Override
    public void showProfile(ClassifyListResponse response) {
        // Null data leaves the old categories and pager in place.
        if (response.getData() == null) {
            return;
        }
        // Cleared and refilled in step with the adapter titles, so tab i shows category i.
        categories.clear();
        RoomTabPagerAdapter adapter = new RoomTabPagerAdapter(this, getSupportFragmentManager(), 0);
        for (ClassifyListResponse.Category category : response.getData()) {
            categories.add(new RoomCategory(category.getId(), category.getName()));
            adapter.titles.add(category.getName());
        }
        ((ViewPager) findViewById(R.id.room_category_pager)).setAdapter(adapter);
    }

    /** A room picked in the right drawer (BetSelection) opens in place of this one. */
    public final void switchRoom() {
        // Acts only on a visible pick that is a room; any other selection is left untouched.
        if (!BetSelection.visible || !(BetSelection.selectedBet instanceof FragmentRightRoomTab.Room)) {
            return;
        }
        // Clears the pick first, so the second drawer event of an open and close does not act
        // again.
        BetSelection.visible = false;
        int chosen = ((FragmentRightRoomTab.Room) BetSelection.selectedBet).getRoomId();
        // Picking the current room only clears the pick; another room starts a new
        // RoomMainActivity and this one finishes.
        if (chosen != roomId) {
            startActivity(new Intent(this, RoomMainActivity.class).putExtra("room_id", chosen));
            finish();
        }
    }

    /** A popup hides the mask while it shows; its dismiss listener clears it and shows the mask again. */
    public final void showPopup() {
        maskView.setVisibility(View.GONE);
        // Set on every show, because each menu builds a new popupDialog.
        popupDialog.setOnDismissListener(new RoomDismissListener(this, 0));
        popupDialog.show();
    }

    public final void dismissPopup() {
        // Nulls the field, so a second call does nothing.
        if (popupDialog != null) {
            popupDialog.dismiss();
            popupDialog = null;
        }
    }

    /** After a room notice dialog closed: the chat shows again. */
    public final void refreshState() {
        chatPanel.refresh();
    }

    /** A menu link opens as the in-room H5 page (a bottom sheet). */
    public final void openLink(int id, String link) {
        // A new sheet on each call; webDialog keeps only the latest.
        webDialog = new LotteryWebViewDialog(this, link);
        webDialog.show();
    }

    /** The gift page: every gift with its price and how many the user holds. */
    public final void openGiftPage(int id) {
        // One line per gift from the last gift menu list, so a gift with num 0 still shows x0.
        StringBuilder page = new StringBuilder();
        for (MountInfo gift : gifts) {
            page.append(gift.getName()).append(' ').append(gift.getPrice()).append(" x").append(gift.getNum()).append('\n');
        }
        roomPanel = new AlertDialog.Builder(this).setTitle("礼物").setMessage(page).create();
        roomPanel.setOnDismissListener(new RoomDismissListener(this, 5));
        roomPanel.show();
    }

    /** A gift the user holds is sent at once. */
    public final void openRoomGift(int id, String name, String icon) {
        sendGift(id);
    }

    /** A gift not held: its price first, sending buys it. */
    public final void openGiftDetail(int id, String icon, Object extra) {
        // Reads the gift from the last gift menu list for its title and price.
        MountInfo gift = gift(id);
        // The send button calls sendGift, which has the gift bought at its price when the user
        // holds none.
        roomPanel = new AlertDialog.Builder(this).setTitle(gift.getName()).setMessage(String.valueOf(gift.getPrice()))
                .setPositiveButton("送礼", (d, w) -> sendGift(id)).create();
        roomPanel.setOnDismissListener(new RoomDismissListener(this, 5));
        roomPanel.show();
    }
}
