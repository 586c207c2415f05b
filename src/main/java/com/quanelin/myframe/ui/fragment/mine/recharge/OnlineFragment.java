/*
 * Takes an online recharge amount and orders it. initViews limits the amount field with
 * DecimalInputFilter and binds the pay button to a FragmentClickListener of kind 1. onClick
 * refuses an empty field; otherwise it shows loading and sends the text unchanged in a
 * VipPayDepositRequest.
 */
package com.quanelin.myframe.ui.fragment.mine.recharge;

import android.text.InputFilter;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import app.helper.DecimalInputFilter;
import app.lifecycle.ContentSink;
import app.payment.VipPayPresenter;
import app.request.VipPayDepositRequest;
import app.ui.listener.FragmentClickListener;
import app.util.ToastUtil;
import app.view.BaseMvpFragment;
import ekrlri.cvgonf.npqiyu.R;

/** Online recharge form: an amount of 1 to 1,000,000 (DecimalInputFilter); the pay button (FragmentClickListener) orders it. */
public class OnlineFragment extends BaseMvpFragment<VipPayPresenter> implements ContentSink {
    public EditText moneyEdit;
    public TextView resultText;

    @Override
    public int getLayoutId() {
        return R.layout.recharge_fragment_online;
    }

    @Override
    public void initViews() {
        moneyEdit = rootView.findViewById(R.id.et_money);
        resultText = rootView.findViewById(R.id.tv_result);
        // setFilters replaces any filters set on the field earlier, so DecimalInputFilter is the
        // only one left.
        moneyEdit.setFilters(new InputFilter[]{new DecimalInputFilter()});
        rootView.findViewById(R.id.btn_pay).setOnClickListener(new FragmentClickListener(unbinder, this, 1));
    }

    @Override
    public void initData() {
        // An existing presenter is kept if initData runs again.
        if (presenter == null) {
            presenter = new VipPayPresenter();
        }
    }

    public void onClick() {
        String money = moneyEdit.getText().toString();
        if (TextUtils.isEmpty(money)) {
            ToastUtil.showToast("请输入1-1000000的充值金额");
            return;
        }
        showLoading();
        // The amount is sent as the entered string, with no conversion here.
        presenter.payDeposit(new VipPayDepositRequest(money));
    }
}
