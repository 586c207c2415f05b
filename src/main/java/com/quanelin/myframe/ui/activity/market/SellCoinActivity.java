/*
 * Lets the user sell coins to a bound card. onCreate wires the submit button, attaches
 * SellCoinPresenter and asks SellRecordAdapter to reload the bound cards and whether withdrawal is
 * open. While withdrawOpen is false, the submit tap only sets the withdrawal password. Otherwise
 * it sends a withdraw request with the amount, the password and the first card's bank details.
 * showSellResult either prompts to bind a phone (code 2) or takes the first card and shows its
 * bank name and account.
 */
package com.quanelin.myframe.ui.activity.market;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Map;

import app.coin.presenter.SellCoinPresenter;
import app.coin.view.SellCoinView;
import app.holder2.MultiHolder;
import app.lifecycle.LifecycleView;
import app.market.click.SellCoinClickListener;
import app.request.WithdrawRequest;
import app.response.GoldBindCardListResponse;
import app.response.WithdrawalPassRequest;
import app.view.BaseActivity;
import dialog.ConfirmDialog;
import ekrlri.cvgonf.npqiyu.R;

/**
 * Sell coin screen: the bound card the coins are paid to, the amount and the withdrawal password. While withdrawal
 * is not open the submit sets the password; without a bound phone it prompts to bind one.
 */
public class SellCoinActivity extends BaseActivity implements SellCoinView, LifecycleView {
    public final SellCoinPresenter presenter = new SellCoinPresenter();
    /**
     * Starts false, so onClick takes the password-setting path until something sets this to true.
     */
    public boolean withdrawOpen;
    public final SellRecordAdapter recordAdapter = new SellRecordAdapter(this);
    public GoldBindCardListResponse sellResult;
    /**
     * The first bound card from showSellResult, or null when the list is empty or missing. Its
     * bank_name, bank_account and real_name entries fill the withdraw request.
     */
    public Map<String, String> card;
    public EditText moneyEdit, passEdit;
    public TextView cardText;
    public ConfirmDialog bindPhoneDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sell_coin);
        cardText = findViewById(R.id.sell_card);
        moneyEdit = findViewById(R.id.sell_money);
        passEdit = findViewById(R.id.sell_pass);
        findViewById(R.id.sell_submit).setOnClickListener(new SellCoinClickListener(this, 0));
        presenter.attachView(this);
        // Starts both loads through the presenter; their replies arrive later through the view
        // callbacks.
        recordAdapter.refresh();
    }

    public void onClick(View v) {
        String pass = passEdit.getText().toString();
        // The typed password goes out as the new withdrawal password, and nothing is sold on this
        // path.
        if (!withdrawOpen) {
            WithdrawalPassRequest request = new WithdrawalPassRequest();
            request.setWithdrawalPass(pass);
            presenter.setWithdrawalPassword(request);
            return;
        }
        String money = moneyEdit.getText().toString();
        WithdrawRequest request = new WithdrawRequest();
        // isDigitsOnly accepts the empty string, hence the separate isEmpty check. "150" sends
        // 150, while "", "15.5" or "-3" send 0. A digit string beyond int range makes parseInt
        // throw.
        request.setWithdrawMoney(TextUtils.isDigitsOnly(money) && !money.isEmpty() ? Integer.parseInt(money) : 0);
        request.setWithdrawalPass(pass);
        // With no card, the bank fields stay unset and the request goes out without them.
        if (card != null) {
            request.setBankName(card.get("bank_name"));
            request.setBankAccount(card.get("bank_account"));
            request.setBankAccountName(card.get("real_name"));
        }
        presenter.withdrawGold(request);
    }

    public void showSellResult(GoldBindCardListResponse response) {
        sellResult = response;
        // Code 2 opens a confirm dialog with the server message and leaves the card as it was. The
        // dialog's listener is a MultiHolder built with 0, the dialog and this screen.
        if (response.getCode() == 2) {
            bindPhoneDialog = new ConfirmDialog(this);
            bindPhoneDialog.message = response.getMsg();
            bindPhoneDialog.cancelText = "取消";
            bindPhoneDialog.commitText = "去绑定";
            bindPhoneDialog.listener = new MultiHolder(0, bindPhoneDialog, this);
            bindPhoneDialog.show();
            return;
        }
        // Only the first card is used; a null or empty list clears the card and blanks its text.
        card = response.getData() == null || response.getData().isEmpty() ? null : response.getData().get(0);
        cardText.setText(card == null ? "" : card.get("bank_name") + " " + card.get("bank_account"));
    }
}
