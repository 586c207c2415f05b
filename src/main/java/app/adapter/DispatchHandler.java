/*
 * Routes callbacks from many listener interfaces through one class, with `type` choosing the
 * branch and `target` holding the object each branch works on. Most methods cast `target` to the
 * one class they expect, so a handler must be built with the `type` and `target` that fit the
 * callbacks it will receive. Otherwise the call fails with a ClassCastException. `release` and
 * `bindViewClick` switch on `type`. The other callbacks assume a single target class each: mount
 * selection, platform URL responses, list refresh, item removal, a countdown timer and subscriber
 * sets. The static varint sizing helpers match the varint writers, which emit bytes through a
 * ProtoWriter target.
 */
package app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.internal.bind.TreeTypeAdapter;
import com.opensource.svgaplayer.SVGAImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quanelin.myframe.bean.room.GuardItem;
import com.quanelin.myframe.ui.activity.webview.AgentWebActivity;
import com.quanelin.myframe.ui.activity.webview.WebViewActivity;
import com.quanelin.myframe.ui.fragment.game.GameFollowFragment;
import com.quanelin.myframe.ui.fragment.game.LottertFragment;
import com.quanelin.myframe.ui.fragment.live.FollowFragment;
import com.quanelin.myframe.ui.fragment.room.FragmentOpenGuard;
import com.quanelin.myframe.ui.fragment.room.FragmentRoomRanking;
import com.quanelin.myframe.ui.widget.PayEditText;
import com.quanelin.myframe.ui.widget.room.RoomCarsSVGAPlayViewC;
import com.quanelin.myframe.ui.widget.room.RoomLargeGiftSVGAView;

import app.live.stream.R;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import app.click.ClickListener;

import app.request.RoomRequest;

import app.presenter.RoomRecordPresenter;

import app.holder.ByteCodec;
import app.holder.Constants;

import app.util.ViewUtils;

import follow.FollowPresenter;

import app.gift.GiftAnimation;
import app.gift.GiftCallback;
import app.gift.GiftTypeHolder;
import app.gift.CountdownHolder;
import app.gift.GiftViewHolder;
import app.gift.OnGiftEventListener;

import app.model.GiftType;
import app.model.MountInfo;

import app.bean.PlatformUrlResponse;
import app.bean.LotteryItem;
import app.bean.RankingItem;

import app.proto.ProtoMessage;
import app.proto.ProtoWriter;

import app.util.ToastUtil;

import app.helper.ProgressListener;
import app.helper.TextChangeListener;

import app.cache.TimeUnitHolder;

import app.timer.CountdownTimerImpl;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;
import app.http.Subscriber;

import app.list.OnItemClickListener;
import app.view.OnViewClickListener;
import adapter.ItemAdapter;
import app.recycler.OnItemChildClickListener;
import app.tab.OnTabSelectListener;
import listener.OnRefreshListener;
import app.input.OnInputListener;
import app.page.OnDataChangeListener;

public final class DispatchHandler implements OnItemClickListener, OnViewClickListener, Callback, OnItemChildClickListener, OnTabSelectListener, OnRefreshListener, TextChangeListener, GiftCallback, OnInputListener, OnGiftEventListener, OnDataChangeListener {
    /**
     * Selects the branch in `release` and `bindViewClick`, and in the one-argument constructor it
     * decides which object is created as `target`.
     */
    public int type;
    /**
     * Each method casts this to the class it needs. A mismatched object throws ClassCastException,
     * and a null one throws NullPointerException in every method except `cancelCountdown` and
     * `decryptString`.
     */
    public Object target;

    public DispatchHandler(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * Leaves `target` null; the second int only gives this constructor a different signature.
     */
    public DispatchHandler(int type, int ignored) {
        this.type = type;
    }

    /**
     * Builds `target` from `type`: 27 gives a single-thread executor, 28 a minute-based
     * TimeUnitHolder and 29 an empty insertion-ordered set, which `unregister` later expects.
     */
    public DispatchHandler(int type) {
        this.type = type;
        switch (type) {
            case 27:
                this.target = Executors.newSingleThreadExecutor();
                return;
            case 28:
                this.target = new TimeUnitHolder(TimeUnit.MINUTES);
                return;
            case 29:
                this.target = new LinkedHashSet<>();
                return;
            default:
                // Every other type gets a raw HashMap filled with fixed short string pairs. Each
                // later put casts `target` back to HashMap.
                HashMap map = new HashMap<>();
                this.target = map;
                map.put("cF", "opof");
                ((HashMap) this.target).put("aI", "ihse");
                ((HashMap) this.target).put("pbR", "jgkf");
                ((HashMap) this.target).put("pbH", "pwcf");
                ((HashMap) this.target).put("pbT", "aviw");
                ((HashMap) this.target).put("gR", "nosw");
                ((HashMap) this.target).put("Pk", "jpaw");
                ((HashMap) this.target).put("ul", "qpxs");
                ((HashMap) this.target).put("ts", "qmvzs");
                ((HashMap) this.target).put("iI", "f3ef");
                ((HashMap) this.target).put("mA", "dajg");
                ((HashMap) this.target).put("sN", "kfgf");
                ((HashMap) this.target).put("andI", "mthe");
                ((HashMap) this.target).put("md", "ntrh");
                ((HashMap) this.target).put("bI", "regh");
                ((HashMap) this.target).put("bd", "krtn");
                ((HashMap) this.target).put("buiD", "mrth");
                ((HashMap) this.target).put("ver", "kjfe");
                ((HashMap) this.target).put("verI", "hwef");
                ((HashMap) this.target).put("apV", "fefb");
                ((HashMap) this.target).put("im", "xefb");
                ((HashMap) this.target).put("oa", "effj");
                ((HashMap) this.target).put("ga", "feem");
                ((HashMap) this.target).put("loI", "fuqd");
                ((HashMap) this.target).put("im2", "bwfx");
                ((HashMap) this.target).put("si", "bnwp");
                ((HashMap) this.target).put("waU", "wpxk");
                ((HashMap) this.target).put("verS", "vsna");
                return;
        }
    }

    /**
     * Like type 28 in the one-argument constructor, but the caller chooses the time unit.
     */
    public DispatchHandler(TimeUnit unit) {
        this.type = 28;
        this.target = new TimeUnitHolder(unit);
    }

    /**
     * Type 1 with a null target, through the two-int constructor.
     */
    public DispatchHandler() {
        this(1, 0);
    }

    /**
     * Type 0, with the Gson tree adapter as target.
     */
    public DispatchHandler(TreeTypeAdapter treeTypeAdapter) {
        this(0, treeTypeAdapter);
    }

    // Number of bytes needed to encode the value as an unsigned varint.
    public static int varintSize32(int i) {
        // Masking with -128 keeps every bit above the low seven, so zero means one byte is enough.
        // For example, 300 fails this test, but 300 & -16384 is zero, so it takes 2 bytes.
        if ((i & -128) == 0) {
            return 1;
        }
        if ((i & -16384) == 0) {
            return 2;
        }
        if ((-2097152 & i) == 0) {
            return 3;
        }
        // Four bytes hold 28 bits. A value using bits 28 to 31, including any negative int, needs
        // 5.
        return (i & -268435456) == 0 ? 4 : 5;
    }

    /**
     * The same test as `varintSize32`, with each mask covering 7 more bits: 7, 14, 21 and so on up
     * to 63. A negative long has bit 63 set and takes 10 bytes.
     */
    public static int varintSize64(long value) {
        if ((value & -128) == 0) {
            return 1;
        }
        if ((value & -16384) == 0) {
            return 2;
        }
        if ((-2097152 & value) == 0) {
            return 3;
        }
        if ((-268435456 & value) == 0) {
            return 4;
        }
        if ((-34359738368L & value) == 0) {
            return 5;
        }
        if ((-4398046511104L & value) == 0) {
            return 6;
        }
        if ((-562949953421312L & value) == 0) {
            return 7;
        }
        if ((-72057594037927936L & value) == 0) {
            return 8;
        }
        return (value & Long.MIN_VALUE) == 0 ? 9 : 10;
    }

    @Override
    public final void onItemClick(int i, View view, Object item) {
        String str;
        // The clicked item must be a MountInfo, and `target` a CountdownHolder. The holder's
        // selection, animation, count, text and views are reset before the button is relabelled.
        MountInfo mountInfo = (MountInfo) item;
        ((CountdownHolder) this.target).mountInfo = mountInfo;
        ((CountdownHolder) this.target).selector.getSelected().select(i);
        ((CountdownHolder) this.target).animReset.reset();
        ((CountdownHolder) this.target).giftCount = 0;
        ((CountdownHolder) this.target).countText.setText("");
        ViewUtils.clearView(((CountdownHolder) this.target).view);
        ViewUtils.clearGroup(((CountdownHolder) this.target).group);
        // The `giftEnabled` and `giftOnly` flags are checked before the mount status, so either
        // one forces the gift label and the status is ignored.
        if (((CountdownHolder) this.target).giftEnabled) {
            ((CountdownHolder) this.target).setButton("送礼", false);
            return;
        }
        if (((CountdownHolder) this.target).giftOnly) {
            ((CountdownHolder) this.target).setButton("送礼", false);
            return;
        }
        // Statuses 1, 2 and 3 each get their own label with `false`. Any other status, such as 0
        // or 4, falls through to the last label with `true`.
        if (mountInfo.getUserMountStatus() == 1) {
            ((CountdownHolder) this.target).setButton("购买", false);
        } else if (mountInfo.getUserMountStatus() == 2) {
            ((CountdownHolder) this.target).setButton("领取", false);
        } else {
            CountdownHolder countdownHolder = (CountdownHolder) this.target;
            if (mountInfo.getUserMountStatus() == 3) {
                str = "使用";
            } else {
                str = "已使用";
            }
            countdownHolder.setButton(str, mountInfo.getUserMountStatus() != 3);
        }
    }

    /**
     * On a network failure the stack trace is printed and the loading indicator hidden; no retry
     * is made.
     */
    @Override
    public final void onFailure(Call call, IOException e) {
        e.printStackTrace();
        ((GameFollowFragment) this.target).dismissLoading();
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        Intent intent;
        ((GameFollowFragment) this.target).dismissLoading();
        if (response.isSuccessful()) {
            ResponseBody responseBody = response.body();
            if (responseBody == null) {
                return;
            }
            // In OkHttp, `string()` reads the whole body and closes it. A `code` of 0 counts as
            // success.
            PlatformUrlResponse responsePlatformUrl = new Gson().fromJson(responseBody.string(), PlatformUrlResponse.class);
            if (responsePlatformUrl.getCode() == 0) {
                // Platform 5 opens WebViewActivity, and every other platform opens
                // AgentWebActivity. Both receive the URL from `data` and the platform id as
                // extras.
                if (((GameFollowFragment) this.target).platformId == 5) {
                    intent = new Intent(((GameFollowFragment) this.target).getActivity().getApplicationContext(), WebViewActivity.class);
                } else {
                    intent = new Intent(((GameFollowFragment) this.target).getActivity().getApplicationContext(), AgentWebActivity.class);
                }
                intent.putExtra("url", responsePlatformUrl.getData());
                intent.putExtra("platform_id", ((GameFollowFragment) this.target).platformId);
                ((GameFollowFragment) this.target).startActivity(intent);
                return;
            }
            // A parsed response with a nonzero code shows its `msg` as a toast.
            ToastUtil.show(responsePlatformUrl.getMsg());
        } else {
            // An unsuccessful HTTP status closes the response without any message to the user.
            response.close();
        }
    }

    /**
     * Keeps the refresh layout. It then resets paging to page 1 and clears the filter condition
     * before asking the presenter to load again.
     */
    @Override
    public final void onRefresh(SmartRefreshLayout smartRefreshLayout) {
        ((FollowFragment) this.target).refreshLayout = smartRefreshLayout;
        ((FollowFragment) this.target).page = 1;
        ((FollowFragment) this.target).mLotteryFilterRequest.setPageNum(1);
        ((FollowFragment) this.target).mLotteryFilterRequest.setCondition("");
        ((FollowFragment) this.target).getActivity();
        ((FollowPresenter) ((FollowFragment) this.target).presenter).loadData(((FollowFragment) this.target).mLotteryFilterRequest);
    }

    /**
     * Tears down whatever `target` is for this `type`. Type 16 does nothing.
     */
    public final void release() {
        switch (this.type) {
            case 16:
                break;
            // Stops the car animation and releases its own nested dispatcher. It then drops the
            // current entry from `items` and posts the runnable to run 3000 ms later.
            case 17:
                ((RoomCarsSVGAPlayViewC) this.target).stopAnimation();
                ((DispatchHandler) ((RoomCarsSVGAPlayViewC) this.target).dispatcher).release();
                ((RoomCarsSVGAPlayViewC) this.target).items.remove(((RoomCarsSVGAPlayViewC) this.target).position);
                ((RoomCarsSVGAPlayViewC) this.target).handler.postDelayed(((RoomCarsSVGAPlayViewC) this.target).runnable, 3000L);
                break;
            case 18:
                GiftViewHolder giftViewHolder = (GiftViewHolder) this.target;
                GiftAnimation giftAnimation = giftViewHolder.animation;
                if (giftAnimation != null) {
                    ViewUtils.releaseAnimation(giftAnimation);
                    // Clearing the field makes a second release of the same holder do nothing.
                    giftViewHolder.animation = null;
                }
                return;
            // Hands the release on to the dispatcher stored in the gift animation.
            case 19:
                ((DispatchHandler) ((GiftAnimation) this.target).handler).release();
                return;
            default:
                // Any type not listed above tears down a large-gift SVGA view: it stops playback,
                // marks the view as not showing, and releases the view and its nested dispatcher.
                SVGAImageView svgaImageView = ((RoomLargeGiftSVGAView) this.target).svgaView;
                if (svgaImageView != null) {
                    svgaImageView.stopAnimation(svgaImageView.clearsAfterStop);
                }
                ((RoomLargeGiftSVGAView) this.target).showing = false;
                ViewUtils.releaseView((RoomLargeGiftSVGAView) this.target);
                ((DispatchHandler) ((RoomLargeGiftSVGAView) this.target).handler).release();
                // The view is removed from its parent and its bitmap recycled only while the
                // owning activity is not finishing. `context` must be an Activity.
                if (!((Activity) ((RoomLargeGiftSVGAView) this.target).context).isFinishing()) {
                    ViewGroup viewGroup = ((RoomLargeGiftSVGAView) this.target).group;
                    ImageView imageView = ((RoomLargeGiftSVGAView) this.target).svgaView;
                    if (imageView != null) {
                        Drawable drawable = imageView.getDrawable();
                        if (viewGroup != null) {
                            viewGroup.removeView(imageView);
                        }
                        // Only an existing bitmap that is not yet recycled gets recycled.
                        if (drawable != null && (drawable instanceof BitmapDrawable)) {
                            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                            if (!(bitmap == null || bitmap.isRecycled())) {
                                bitmap.recycle();
                            }
                        }
                    }
                }
                ((RoomLargeGiftSVGAView) this.target).svgaView = null;
                System.gc();
                return;
        }
    }

    @Override
    public final void bindViewClick(View view, int i) {
        FragmentRoomRanking fragmentRoomRanking;
        switch (this.type) {
            // Binds the delete-mute button to a ClickListener carrying action 2 and this handler.
            case 6:
                ((TextView) view.findViewById(R.id.tv_delete_mute)).setOnClickListener(new ClickListener(i, 2, this));
                return;
            case 11:
                // The selection update runs only when `tryPass(300L)` returns false, and a
                // position of -1 is ignored.
                if (!((FragmentOpenGuard) this.target).clickChecker.tryPass(300L)) {
                    if (i == -1) {
                        return;
                    }
                    // Marks only the guard at index `i`. For example, with three guards and `i` =
                    // 1, the flags become false, true, false. `selectedId` takes that guard's id.
                    for (int index = 0; index < ((FragmentOpenGuard) this.target).guards.size(); index++) {
                        if (index == i) {
                            ((GuardItem) ((FragmentOpenGuard) this.target).guards.get(index)).setFlag(true);
                        } else {
                            ((GuardItem) ((FragmentOpenGuard) this.target).guards.get(index)).setFlag(false);
                        }
                        ((FragmentOpenGuard) this.target).selectedId = ((GuardItem) ((FragmentOpenGuard) this.target).guards.get(i)).getId();
                        ((FragmentOpenGuard) this.target).adapter.notifyDataSetChanged();
                    }
                    return;
                }
                return;
            case 13:
                // Works only in rank state 0 with a non-negative position. A bad id string or
                // out-of-range index ends in the catch, and nothing is loaded.
                if (((FragmentRoomRanking) this.target).rankState == 0 && i >= 0) {
                    // Each click creates a new presenter attached to the fragment, then asks it to
                    // load the video for the room id parsed from the clicked ranking.
                    RoomRecordPresenter roomRecordPresenter = new RoomRecordPresenter();
                    fragmentRoomRanking = (FragmentRoomRanking) this.target;
                    roomRecordPresenter.attachView(fragmentRoomRanking);
                    RoomRequest roomRequest = new RoomRequest();
                    try {
                        fragmentRoomRanking = (FragmentRoomRanking) this.target;
                        fragmentRoomRanking.roomId = Integer.parseInt(((RankingItem) ((FragmentRoomRanking) this.target).rankings.get(i)).getId());
                        roomRequest.setRoomId(((FragmentRoomRanking) this.target).roomId);
                        roomRecordPresenter.loadSimpleVideo(roomRequest);
                        return;
                    } catch (Exception e) {
                        return;
                    }
                } else {
                    return;
                }
            default:
                ((GiftTypeHolder) this.target).typeText.setText(((GiftType) ((GiftTypeHolder) this.target).types.get(i)).getName());
                fragmentRoomRanking = (FragmentRoomRanking) ((GiftTypeHolder) this.target).fragments.get(((GiftTypeHolder) this.target).currentIndex);
                int giftType = ((GiftType) ((GiftTypeHolder) this.target).types.get(i)).getType();
                fragmentRoomRanking.tab = 1;
                fragmentRoomRanking.filter.setType(giftType);
                fragmentRoomRanking.reload();
                ((GiftTypeHolder) this.target).dialog.dismiss();
                return;
        }
    }

    // Writes the value as an unsigned varint, seven bits per byte.
    public final void writeVarint32(int i) {
        // For example, 300 first writes (300 & 127) | 128 = 172, then shifts to 2 and writes 2,
        // giving two bytes. The unsigned shift lets a negative int end after five bytes.
        while ((i & -128) != 0) {
            ((ProtoWriter) this.target).writeByte((i & 127) | 128);
            i >>>= 7;
        }
        ((ProtoWriter) this.target).writeByte(i);
    }

    @Override
    public final void removeItem(int i, View view, ItemAdapter itemAdapter) {
        // The id is read before removal, because afterwards index `i` points at the next item.
        String id = ((LotteryItem) ((LottertFragment) this.target).items.get(i)).getId();
        ((LottertFragment) this.target).items.remove(i);
        ((LottertFragment) this.target).adapter.selectedId = id;
        itemAdapter.notifyDataSetChanged();
        ((LottertFragment) this.target).adapter.notifyDataSetChanged();
        ((LottertFragment) this.target).items = ((LottertFragment) this.target).adapter.list;
        ((LottertFragment) this.target).updateList(((LottertFragment) this.target).items);
    }

    public final void startCountdown(long millis, ProgressListener progressListener) {
        // Cancelling first keeps at most one timer per handler. The new timer becomes `target`, so
        // `target` must be null or a CountDownTimer here.
        cancelCountdown();
        CountDownTimer countdownTimerImpl = new CountdownTimerImpl(this, millis, progressListener);
        this.target = countdownTimerImpl;
        countdownTimerImpl.start();
    }

    public final void cancelCountdown() {
        CountDownTimer countDownTimer = (CountDownTimer) this.target;
        // A null target does nothing. Clearing it after cancelling makes a repeated call do
        // nothing as well.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            this.target = null;
        }
    }

    @Override
    public final void beforeChange() {
        PayEditText payEditText = (PayEditText) this.target;
        int limit = PayEditText.limit;
    }

    /**
     * Synchronized on this handler. Removals therefore run one at a time with other synchronized
     * calls on the same instance, and `target` must be a Set, as type 29 sets up.
     */
    public final synchronized void unregister(Subscriber subscriber) {
        ((Set) this.target).remove(subscriber);
    }

    public final void writeVarint64(long value) {
        // The 64-bit form of `writeVarint32`. The int cast keeps only the low seven bits through
        // the mask, and a negative long writes ten bytes.
        while ((value & -128) != 0) {
            ((ProtoWriter) this.target).writeByte(((int) value & 127) | 128);
            value >>>= 7;
        }
        ((ProtoWriter) this.target).writeByte((int) value);
    }

    @Override
    public final void afterChange() {
    }

    @Override
    public final void onReset() {
    }

    public static String decryptString(String str) {
        // Empty or null input returns null rather than an empty string.
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        // Placeholder for the 64-byte XOR key.
        byte[] key = new byte[64];
        byte[] bytes = str.getBytes(Constants.CHARSET);
        // Each byte is XORed with the key byte at `i % 64`, so the key repeats every 64 bytes:
        // byte 65 uses key byte 1.
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (bytes[i] ^ key[i % 64]);
        }
        // The XORed bytes are then passed through ByteCodec before a string is built.
        byte[] decoded = new ByteCodec(true, null, -1, false).process(bytes);
        // This String constructor turns each byte into one char whose high byte is the given 0.
        return new String(decoded, 0, 0, decoded.length);
    }

    @Override
    public final void onChange(CharSequence charSequence) {
    }

    public final void writeMessage(ProtoMessage message) {
        ((ProtoWriter) this.target).writeMessage(message);
    }
}
