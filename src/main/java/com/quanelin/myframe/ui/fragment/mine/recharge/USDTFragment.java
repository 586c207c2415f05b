/*
 * Handles USDT recharges. initViews loads the channels through UsdtPaymentPresenter.
 * showUsdtPayment turns them into radio buttons; the checked one sets channel and shows its
 * address. submit sends the chosen channel's id with the typed amount and hash, and showUsdtList
 * reports the recorded order or the refusal.
 */
package com.quanelin.myframe.ui.fragment.mine.recharge;

import android.text.InputFilter;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.bean.UsdtListResponse;
import app.helper.DecimalInputFilter;
import app.lifecycle.ContentSink;
import app.payment.UsdtPaymentPresenter;
import app.request.RechargeRequest;
import app.response.UsdtPayResponse;
import app.util.ToastUtil;
import app.view.BaseMvpFragment;
import ekrlri.cvgonf.npqiyu.R;

/** USDT recharge page: the channels and their addresses, then a transfer's amount and hash (UsdtPaymentCallback). */
public class USDTFragment extends BaseMvpFragment<UsdtPaymentPresenter> implements ContentSink {
    public UsdtPayResponse payment;
    public UsdtListResponse list;
    public RadioGroup channelGroup;
    public TextView addressText;
    public TextView resultText;
    public EditText moneyEdit;
    public EditText hashEdit;
    /**
     * Null until a channel button is checked.
     */
    public UsdtPayResponse.Channel channel;

    @Override
    public int getLayoutId() {
        return R.layout.recharge_fragment_usdt;
    }

    @Override
    public void initData() {
        if (presenter == null) {
            presenter = new UsdtPaymentPresenter();
        }
    }

    @Override
    public void initViews() {
        channelGroup = rootView.findViewById(R.id.rg_channel);
        addressText = rootView.findViewById(R.id.tv_address);
        resultText = rootView.findViewById(R.id.tv_result);
        moneyEdit = rootView.findViewById(R.id.et_money);
        hashEdit = rootView.findViewById(R.id.et_hash);
        moneyEdit.setFilters(new InputFilter[]{new DecimalInputFilter()});
        rootView.findViewById(R.id.btn_submit).setOnClickListener(v -> submit());
        presenter.loadUsdtList();
    }

    /** The channels: one radio button each; the checked one's address is shown. */
    public void showUsdtPayment(UsdtPayResponse payment) {
        this.payment = payment;
        if (payment.data == null) {
            return;
        }
        // Cleared so a repeated reply does not stack up buttons.
        channelGroup.removeAllViews();
        for (int i = 0; i < payment.data.size(); i++) {
            RadioButton button = new RadioButton(getContext());
            // Ids start at 1, so button i has id i + 1 and the listener maps back with id - 1; the
            // third channel has id 3 and index 2.
            button.setId(i + 1);
            button.setText(payment.data.get(i).name);
            channelGroup.addView(button);
        }
        // Set after the buttons exist and before check(1), so the first channel's address is shown
        // at once.
        channelGroup.setOnCheckedChangeListener((group, id) -> {
            channel = payment.data.get(id - 1);
            addressText.setText(channel.address);
        });
        channelGroup.check(1);
    }

    public void submit() {
        RechargeRequest request = new RechargeRequest();
        // Without a chosen channel, an empty record id is sent.
        request.setRecordId(channel == null ? "" : channel.id);
        request.setRechargeNumber(moneyEdit.getText().toString());
        request.setTransactionId(hashEdit.getText().toString());
        presenter.requestUsdtPayment(request);
    }

    /** The recharge reply: the order recorded, or the server's refusal. */
    public void showUsdtList(UsdtListResponse list) {
        this.list = list;
        // Either a nonzero code or missing data shows the server message and leaves the result
        // text as it was.
        if (list.getCode() != 0 || list.data == null) {
            ToastUtil.showToast(list.getMsg());
            return;
        }
        resultText.setText("已提交 " + list.data.order_no);
    }

    /**
     * Delegates to dismissLoading.
     */
    public void hideLoading() {
        dismissLoading();
    }
}
