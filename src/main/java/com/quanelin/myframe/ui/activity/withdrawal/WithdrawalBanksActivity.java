/*
 * On start it asks the presenter for the bank list and the bind card hint. The list answer arrives
 * in showPage, which keeps the code of the bank whose id matches extra "bankId", and the hint
 * arrives in showDetail. Submitting builds a card request from the extras, that code and the three
 * trimmed fields, shows loading and binds it. The bind answer comes to showItem and a network
 * failure to httpError, and both end the loading. The view is attached in onCreate and detached in
 * onDestroy.
 */
package com.quanelin.myframe.ui.activity.withdrawal;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import app.contract.ViewContract;
import app.model.DetailResult;
import app.model.ItemResult;
import app.presenter2.HomePresenter;
import app.request.BankCardInfo;
import app.response.BankListResponse;
import app.response.BindCardHintResponse;
import app.result.PageResult;
import app.view.Attachable;
import app.view.BaseActivity;
import contract.ResultView;
import ekrlri.cvgonf.npqiyu.R;
import model.BankCard;

/**
 * Adding a bank card (opened from the withdrawal card lists with NameBank, bank, bankId): the bank's code from
 * the bank list, the bind card hint, and the holder's name, account and branch to submit (HomePresenter).
 */
public class WithdrawalBanksActivity extends BaseActivity implements ResultView, ViewContract, Attachable {
    public HomePresenter presenter = new HomePresenter();
    /**
     * Empty until the bank list answer finds the matching bank, so a submit before then sends an
     * empty code.
     */
    public String bankCode = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawal_banks);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("NameBank"));
        findViewById(R.id.btn_submit).setOnClickListener(v -> submit());
        presenter.attachView(this);
        presenter.loadBankList();
        presenter.loadBindCardHint();
    }

    public void submit() {
        BankCardInfo card = new BankCardInfo();
        // The extra may be stored as a number or a string, and String.valueOf turns either into
        // digits, so 5 or "5" both give 5. A missing or non-numeric extra makes parseInt throw.
        card.setBankId(Integer.parseInt(String.valueOf(getIntent().getSerializableExtra("bankId"))));
        card.setBankName(getIntent().getStringExtra("bank"));
        card.setBankCode(bankCode);
        card.setRealName(text(R.id.et_name));
        card.setBankAccount(text(R.id.et_account));
        card.setBankAddress(text(R.id.et_address));
        card.setType(1);
        showLoading();
        presenter.bindCard(card);
    }

    /**
     * Reads an input and trims spaces at both ends, so "  abc " is sent as "abc".
     */
    public String text(int id) {
        return ((EditText) findViewById(id)).getText().toString().trim();
    }

    @Override
    public void showPage(PageResult response) {
        if (response.getCode() != 0) {
            showToast(response.getMsg());
            return;
        }
        // The loop runs through every bank without stopping, so if two banks share the id, the
        // later one's code is kept.
        for (BankCard bank : ((BankListResponse) response).data) {
            if (bank.getBankId().equals(String.valueOf(getIntent().getSerializableExtra("bankId")))) {
                bankCode = bank.getBankCode();
            }
        }
    }

    @Override
    public void showDetail(DetailResult response) {
        ((TextView) findViewById(R.id.tv_hint)).setText(((BindCardHintResponse) response).data);
    }

    @Override
    public void showItem(ItemResult response) {
        hideLoading();
        showToast(response.getMsg());
        // Only a zero code closes the screen; otherwise the server's message is shown and the form
        // can be sent again.
        if (response.getCode() == 0) {
            finish();
        }
    }

    @Override
    public void httpError(String msg) {
        hideLoading();
        showToast(msg);
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }
}
