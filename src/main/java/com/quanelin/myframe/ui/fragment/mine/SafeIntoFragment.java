/*
 * Moves money from the wallet into the safe box. initViews hides the password field, wires the
 * submit button and asks for the current balances. Every reply goes to showData, which ends the
 * loading state and shows the balances through showBalances. showBalances is static and takes any
 * root view that holds the two balance fields.
 */
package com.quanelin.myframe.ui.fragment.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.bean.SafeResponse;
import app.generated.resources.R;
import app.lifecycle.ContentSink;
import app.observer.SafeIntoPresenter;
import app.request.AddAccountRequest;
import app.util.ToastUtil;
import app.view.BaseMvpFragment;

/** Safe box deposit page: the wallet and box balances and an amount to move into the box; MineResultObserver hands it each reply. */
public class SafeIntoFragment extends BaseMvpFragment<SafeIntoPresenter> implements ContentSink {
    public SafeResponse data;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_safe;
    }

    @Override
    public void initData() {
        presenter = new SafeIntoPresenter();
    }

    @Override
    public void initViews() {
        // A deposit needs no password here, so its field is hidden.
        rootView.findViewById(R.id.et_password).setVisibility(View.GONE);
        rootView.findViewById(R.id.btn_submit).setOnClickListener(v -> {
            String money = ((EditText) rootView.findViewById(R.id.et_money)).getText().toString();
            // An empty amount stops here with a toast; otherwise Double.parseDouble reads it, so
            // "12.5" becomes 12.5, and text that isn't a number throws.
            if (money.isEmpty()) {
                ToastUtil.showToast("请输入金额");
                return;
            }
            AddAccountRequest request = new AddAccountRequest();
            request.setAddAccount(Double.parseDouble(money));
            // The loading state lasts until the reply reaches showData.
            showLoading();
            presenter.moveIn(request);
        });
        presenter.loadAccount();
    }

    public void showData(SafeResponse data) {
        this.data = data;
        // A reply that arrives after the view is gone is only stored.
        if (rootView == null) {
            return;
        }
        dismissLoading();
        showBalances(rootView, data);
    }

    /** Shows a safe box reply on a safe page: the balances, or the server's message when it refused. */
    public static void showBalances(View root, SafeResponse data) {
        if (data.getCode() != 0) {
            ToastUtil.showToast(data.getMsg());
            return;
        }
        // With code 0, a non-empty message such as a success note is shown as well, and the
        // balances are still updated.
        if (!data.getMsg().isEmpty()) {
            ToastUtil.showToast(data.getMsg());
        }
        ((TextView) root.findViewById(R.id.tv_balance)).setText("钱包余额: " + data.data.balance);
        ((TextView) root.findViewById(R.id.tv_box)).setText("保险箱余额: " + data.data.box);
    }
}
