/*
 * Once the pay page has been opened, resuming the fragment asks the presenter for the order's
 * result once. The result is shown as one line: order number, credited or pending, amount and
 * balance. When the reply has no data, the server's message is shown instead.
 */
package com.quanelin.myframe.ui.fragment.mine.recharge;

import app.response.VipPayResult;

/** VIP pay page: after the pay page (VIPPayActivity) was opened, coming back asks the order's result (VipPayCallback). */
public class VIPPayFragment extends OnlineFragment {
    public Boolean payStarted = Boolean.FALSE;
    public VipPayResult result;

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before the request, so a later resume without a new payment asks
        // nothing.
        if (payStarted) {
            payStarted = Boolean.FALSE;
            presenter.loadResult();
        }
    }

    public void showVipPayResult(VipPayResult result) {
        this.result = result;
        if (result.data == null) {
            resultText.setText(result.getMsg());
            return;
        }
        resultText.setText(result.data.order_no + (result.data.status == 1 ? " 已到账 " : " 待支付 ")
                + String.format("%.2f", result.data.money) + " 余额 " + String.format("%.2f", result.data.balance));
    }

    public void hideLoading() {
        dismissLoading();
    }
}
