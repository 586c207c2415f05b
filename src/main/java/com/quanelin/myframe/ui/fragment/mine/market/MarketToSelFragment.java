/*
 * Browses the market's open coin orders and locks one to buy. load sends a MoneyFilterRequest for
 * the first 20 orders, bounded by the current range. showDetail rebuilds one text row per order,
 * and a row tap calls lockOrder. showOrder then either opens BuyCoinActivity with the order id or
 * shows the refusal and calls load again.
 */
package com.quanelin.myframe.ui.fragment.mine.market;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quanelin.myframe.ui.activity.market.BuyCoinActivity;

import app.bean.GoldOrder;
import app.lifecycle.LifecycleView;
import app.mvp.DetailView;
import app.order.OrderDetailPresenter;
import app.request.MoneyFilterRequest;
import app.request.OrderRequest;
import app.request.RangeItem;
import app.response.OrderListResponse;
import app.ui.listener.FragmentClickListener;
import app.util.ToastUtil;
import app.view.BaseMvpFragment;
import ekrlri.cvgonf.npqiyu.R;
import model.OrderResponse;

/** The market's open orders within an amount range (the filter steps through the ranges); a tap locks one to buy. */
public class MarketToSelFragment extends BaseMvpFragment<OrderDetailPresenter> implements DetailView, LifecycleView {
    /**
     * The filter steps through these in order; each supplies the min and max put into the request.
     */
    public final RangeItem[] ranges = {new RangeItem("全部", 0, 0), new RangeItem("100以内", 0, 100), new RangeItem("100以上", 100, 0)};
    /**
     * The index into ranges, starting at 0.
     */
    public int range;
    /**
     * One request object is reused by every load, so only the fields set in load change.
     */
    public final MoneyFilterRequest filter = new MoneyFilterRequest();
    public TextView filterText;
    public LinearLayout list;
    public OrderListResponse orders;

    /**
     * The presenter exists from construction, which is why initData has nothing to do.
     */
    public MarketToSelFragment() {
        presenter = new OrderDetailPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_market_list;
    }

    @Override
    public void initViews() {
        filterText = rootView.findViewById(R.id.market_filter);
        filterText.setOnClickListener(new FragmentClickListener(unbinder, this, 0));
        list = rootView.findViewById(R.id.market_list);
        load();
    }

    @Override
    public void initData() {
    }

    public void load() {
        // Every load asks for page 1 with 20 items, so only the first 20 matches are shown.
        filter.setPageNum(1);
        filter.setPageSize(20);
        filter.setMoneyMin(ranges[range].getMin());
        filter.setMoneyMax(ranges[range].getMax());
        presenter.loadOrders(filter);
    }

    public void onClick() {
        // Wraps around: from the last range, index 2, (2 + 1) % 3 gives 0.
        range = (range + 1) % ranges.length;
        filterText.setText(ranges[range].getTitle());
        load();
    }

    @Override
    public void showDetail(OrderListResponse response) {
        orders = response;
        // Cleared before the null check, so a reply without data leaves an empty list.
        list.removeAllViews();
        if (response.getData() == null) {
            return;
        }
        for (GoldOrder order : response.getData()) {
            TextView row = new TextView(getContext());
            row.setText(order.toString());
            row.setOnClickListener(v -> {
                OrderRequest request = new OrderRequest();
                request.setOrderId(order.getOrderId());
                // The result of the lock comes back through showOrder.
                presenter.lockOrder(request);
            });
            list.addView(row);
        }
    }

    /** The locked order opens the buy screen; a refused lock shows why and reloads the market. */
    @Override
    public void showOrder(OrderResponse response) {
        if (response.getCode() == 0) {
            startActivity(new Intent(getContext(), BuyCoinActivity.class).putExtra("orderId", response.getData().getOrderId()));
            return;
        }
        ToastUtil.show(response.getMsg());
        // Reloads with the same range so the list reflects the market after the refusal.
        load();
    }

    @Override
    public void httpError(String message) {
        ToastUtil.show(message);
    }
}
