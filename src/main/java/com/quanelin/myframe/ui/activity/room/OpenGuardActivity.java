/*
 * Loads the guard offers for the room in the "room_id" extra and splits them by type into two
 * lists, which a two-page pager shows. GuardListPresenter requests the list in initListeners, and
 * showGuards sorts the reply. buy takes the selected offer of the page in view and sends it
 * through GuardPurchasePresenter. showPurchase passes every reply message to offerRecharge. The
 * purchase presenter is attached in initListeners and detached in onDestroy.
 */
package com.quanelin.myframe.ui.activity.room;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.quanelin.myframe.bean.room.GuardItem;
import com.quanelin.myframe.ui.fragment.room.FragmentOpenGuard;

import java.util.ArrayList;
import java.util.List;

import app.lifecycle.LifecycleView;
import app.presenter.GuardListPresenter;
import app.presenter.GuardPurchasePresenter;
import app.request.GuardBuyRequest;
import app.response.GuardPurchaseResponse;
import app.result.GuardConfigListResponse;
import app.room.OpenGuardPagerAdapter;
import app.view.BaseMvpActivity;
import ekrlri.cvgonf.npqiyu.R;

/** Open a guard for the anchor of a room (extra "room_id"): page 0 guard offers, page 1 super guard offers, and buy. */
public class OpenGuardActivity extends BaseMvpActivity implements LifecycleView {
    /**
     * Offers of type 1; every other type goes to secondGuard.
     */
    public final List<GuardItem> firstGuard = new ArrayList<>();
    public final List<GuardItem> secondGuard = new ArrayList<>();
    /**
     * The page fragments by pager position. buy reads the slot of the current item and returns
     * while that slot is null.
     */
    public final FragmentOpenGuard[] pages = new FragmentOpenGuard[2];
    public final GuardPurchasePresenter purchasePresenter = new GuardPurchasePresenter();
    public ViewPager viewPager;
    public int roomId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_open_guard;
    }

    @Override
    public void initViews() {
        // initListeners casts presenter back to GuardListPresenter to request the list.
        presenter = new GuardListPresenter();
        roomId = getIntent().getIntExtra("room_id", 0);
        viewPager = findViewById(R.id.guard_pager);
    }

    @Override
    public void initListeners() {
        purchasePresenter.attachView(this);
        ((TextView) findViewById(R.id.guard_buy)).setOnClickListener(v -> buy());
        ((GuardListPresenter) presenter).requestGuardList();
    }

    @Override
    public void onDestroy() {
        purchasePresenter.detachView();
        super.onDestroy();
    }

    public void showGuards(GuardConfigListResponse response) {
        // A non-zero code or missing data toasts the message and leaves the lists and the pager as
        // they were.
        if (response.getCode() != 0 || response.getData() == null) {
            showToast(response.getMsg());
            return;
        }
        // Clearing first keeps a repeated reply from doubling the offers.
        firstGuard.clear();
        secondGuard.clear();
        for (GuardItem item : response.getData()) {
            (item.getType() == 1 ? firstGuard : secondGuard).add(item);
        }
        // A fresh adapter on each successful reply rebuilds both pages from the new lists.
        viewPager.setAdapter(new OpenGuardPagerAdapter(this, getSupportFragmentManager()));
    }

    /** Buys the selected offer of the shown page. */
    public void buy() {
        FragmentOpenGuard page = pages[viewPager.getCurrentItem()];
        // selectedId 0 means no offer is picked, so nothing is sent.
        if (page == null || page.selectedId == 0) {
            return;
        }
        GuardBuyRequest request = new GuardBuyRequest();
        request.setRoomId(roomId);
        request.setGuardId(page.selectedId);
        purchasePresenter.purchaseGuard(request);
    }

    public void showPurchase(GuardPurchaseResponse response) {
        // Every purchase reply, success or failure, goes to offerRecharge with its message.
        offerRecharge(response.getMsg());
    }
}
