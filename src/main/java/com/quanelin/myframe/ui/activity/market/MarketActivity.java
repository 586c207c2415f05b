/*
 * Hosts the coin market: a fragment container that shows either the open-orders list or the user's
 * orders, a sell button and a customer-service link. Four buttons share MarketClickListener, each
 * with its index, and onClick picks the action by view id. CoinInfoPresenter loads the
 * customer-service entry, and showCustomer stores its url and shows its name; until that reply
 * arrives, the customer button does nothing.
 */
package com.quanelin.myframe.ui.activity.market;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.quanelin.myframe.ui.activity.webview.CustomerWebViewActivity;
import com.quanelin.myframe.ui.fragment.mine.market.MarketToSelFragment;
import com.quanelin.myframe.ui.fragment.mine.market.OrderFragment;

import app.coin.presenter.CoinInfoPresenter;
import app.lifecycle.LifecycleView;
import app.market.click.MarketClickListener;
import app.response.GoldCustomerResponse;
import app.view.Attachable;
import app.view.BaseActivity;
import ekrlri.cvgonf.npqiyu.R;

/** Coin market home: the market's open orders, my orders, selling, and the market's customer service. */
public class MarketActivity extends BaseActivity implements Attachable, LifecycleView {
    public final CoinInfoPresenter coinInfoPresenter = new CoinInfoPresenter();
    public TextView customerText;
    public String customerUrl;
    /**
     * The fragment last passed to show; each tab tap replaces it with a new instance.
     */
    public Fragment page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market);
        customerText = findViewById(R.id.market_customer);
        int[] buttons = {R.id.market_tab_list, R.id.market_tab_orders, R.id.market_sell, R.id.market_customer};
        for (int i = 0; i < buttons.length; i++) {
            findViewById(buttons[i]).setOnClickListener(new MarketClickListener(this, i));
        }
        // The open-orders list is the first page shown.
        show(new MarketToSelFragment());
        // The presenter is attached before loadCoinInfo so that the reply can reach showCustomer.
        coinInfoPresenter.attachView(this);
        coinInfoPresenter.loadCoinInfo();
    }

    public void show(Fragment fragment) {
        page = fragment;
        // commitNow applies the replace at once instead of queuing it, so the container already
        // shows page when show returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.market_container, fragment).commitNow();
    }

    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.market_tab_list) {
            show(new MarketToSelFragment());
        } else if (id == R.id.market_tab_orders) {
            show(new OrderFragment());
        } else if (id == R.id.market_sell) {
            startActivity(new Intent(this, SellCoinActivity.class));
        } else if (customerUrl != null) {
            startActivity(new Intent(this, CustomerWebViewActivity.class).putExtra("custom_url", customerUrl));
        }
    }

    public void showCustomer(GoldCustomerResponse response) {
        if (response.getData() != null) {
            // Both values are read from the reply's data map by the keys url and name.
            customerUrl = response.getData().get("url");
            customerText.setText(response.getData().get("name"));
        }
    }
}
