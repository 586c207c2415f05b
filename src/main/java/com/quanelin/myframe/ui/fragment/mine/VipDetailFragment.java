/*
 * Shows the VIP level and one claim button per gift. initViews asks VipGiftPresenter for the gift
 * list. showGifts rebuilds the buttons under the level header from each reply, and a button tap
 * sends that gift's type through claimGift. showData only stores the detail reply.
 */
package com.quanelin.myframe.ui.fragment.mine;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.bean.VipDetailResponse;
import app.lifecycle.ContentSink;
import app.observer.VipGiftPresenter;
import app.request.TypeRequest;
import app.response.VipGiftResponse;
import app.view.BaseMvpFragment;
import ekrlri.cvgonf.npqiyu.R;

/** VIP page: the VIP level and its gifts (VipGiftPresenter), each claimed once; MineResultObserver type 6 hands it the detail reply. */
public class VipDetailFragment extends BaseMvpFragment<VipGiftPresenter> implements ContentSink {
    public VipDetailResponse data;
    public VipGiftResponse gifts;
    /**
     * This is the fragment's root view itself: its first child holds tv_level and every later
     * child is a gift button.
     */
    public LinearLayout giftList;

    @Override
    public int getLayoutId() {
        return R.layout.recharge_fragment_vip;
    }

    @Override
    public void initData() {
        // The guard keeps an existing presenter if initData runs again.
        if (presenter == null) {
            presenter = new VipGiftPresenter();
        }
    }

    @Override
    public void initViews() {
        giftList = (LinearLayout) rootView;
        presenter.loadGifts();
    }

    public void showData(VipDetailResponse data) {
        this.data = data;
    }

    /** The level, then one button per gift: enabled while the level reaches it and it is not yet received. */
    public void showGifts(VipGiftResponse response) {
        gifts = response;
        // A reply without data leaves the buttons from the previous reply in place.
        if (response.data == null) {
            return;
        }
        // Drops every child after the first, so the header stays and the old buttons go; with only
        // the header left, count - 1 is 0 and nothing is removed.
        giftList.removeViews(1, giftList.getChildCount() - 1);
        ((TextView) giftList.findViewById(R.id.tv_level)).setText("VIP" + response.data.level);
        for (VipGiftResponse.Gift gift : response.data.gifts) {
            Button button = new Button(getContext());
            button.setText(gift.name + " " + gift.amount + (gift.received ? " 已领取" : ""));
            // For example, at level 3 a level-5 gift is disabled, and a gift already received
            // stays disabled at any level.
            button.setEnabled(!gift.received && response.data.level >= gift.level);
            button.setOnClickListener(v -> {
                TypeRequest request = new TypeRequest();
                request.setType(gift.type);
                presenter.claimGift(request);
            });
            giftList.addView(button);
        }
    }
}
