/*
 * Lets the user move an amount out of the safe box. At start it calls SafeOutPresenter.loadAccount
 * with an empty BoxPasswordRequest to get the balances. The submit button makes the same call with
 * the amount and withdrawal password filled in. Every reply lands in showData, which stores it and
 * draws the balances through SafeIntoFragment.showBalances.
 */
package com.quanelin.myframe.ui.fragment.mine;

import android.widget.EditText;

import app.bean.SafeResponse;
import app.generated.resources.R;
import app.lifecycle.ContentSink;
import app.observer.SafeOutPresenter;
import app.request.BoxPasswordRequest;
import app.util.ToastUtil;
import app.view.BaseMvpFragment;

/** Safe box withdrawal page: the balances and an amount to move out to the wallet with the withdrawal password; MineResultObserver hands it each reply. */
public class SafeOutFragment extends BaseMvpFragment<SafeOutPresenter> implements ContentSink {
    public SafeResponse data;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_safe;
    }

    @Override
    public void initData() {
        presenter = new SafeOutPresenter();
    }

    @Override
    public void initViews() {
        rootView.findViewById(R.id.btn_submit).setOnClickListener(v -> {
            String money = ((EditText) rootView.findViewById(R.id.et_money)).getText().toString();
            String pass = ((EditText) rootView.findViewById(R.id.et_password)).getText().toString();
            // Both fields must be filled; otherwise nothing is sent and no loading indicator
            // appears.
            if (money.isEmpty() || pass.isEmpty()) {
                ToastUtil.showToast("请输入金额和提现密码");
                return;
            }
            BoxPasswordRequest request = new BoxPasswordRequest();
            // The amount is parsed as a double, so "12.5" is sent as 12.5.
            request.setOutAccount(Double.parseDouble(money));
            request.setWithdrawalPass(pass);
            showLoading();
            presenter.loadAccount(request);
        });
        // A request with no amount or password, sent once the views exist, fetches the balances to
        // display.
        presenter.loadAccount(new BoxPasswordRequest());
    }

    public void showData(SafeResponse data) {
        this.data = data;
        // A reply that comes when there is no root view is still kept in data but not drawn.
        if (rootView == null) {
            return;
        }
        dismissLoading();
        SafeIntoFragment.showBalances(rootView, data);
    }
}
