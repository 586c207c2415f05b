package app.ui.listener;

import android.view.View;

import com.quanelin.myframe.ui.fragment.mine.market.OrderFragment;

import dialog.ConfirmDialog;
import app.order.OrderPresenter;

public final class OrderClickListener implements View.OnClickListener {
    public final OrderFragment fragment;
    public final ConfirmDialog controller;
    // Selects the action: 0 dismisses first, any other value dismisses last.
    public final int position;

    public OrderClickListener(OrderFragment fragment, ConfirmDialog controller, int position) {
        this.fragment = fragment;
        this.controller = controller;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // Each click reads confirmOrderId or listRequest from the fragment at that moment, not
        // when the listener was built. A wrong presenter type throws ClassCastException.
        switch (this.position) {
            case 0: {
                this.controller.dismiss();
                ((OrderPresenter) this.fragment.presenter).confirmReceipt(this.fragment.confirmOrderId);
                break;
            }
            default: {
                ((OrderPresenter) this.fragment.presenter).loadOrders(this.fragment.listRequest);
                // Runs only after loadOrders returns, so if it throws, the dialog stays
                // open.
                this.controller.dismiss();
                break;
            }
        }
    }
}
