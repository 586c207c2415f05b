/*
 * Withdraws to the user's default bank card and manages the bound cards. onResume loads the card
 * list through WithdrawalCardPresenter. showData fills cardAdapter with the cards and bankAdapter
 * with the banks that can be added, keeping cards, bankKeys and bankIds in step with those rows.
 * Tapping a card calls setDefault for it, a bank tap goes to ActionDispatcher kind 6, and the
 * withdraw button builds a WithdrawRequest from whichever card is marked default.
 */
package com.quanelin.myframe.ui.fragment.mine;

import android.text.TextUtils;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.bean.BankCardResponse;
import app.callback.ActionDispatcher;
import app.generated.resources.R;
import app.lifecycle.ContentSink;
import app.lottery.ui.LotteryChoiceAdapter;
import app.observer.WithdrawalCardPresenter;
import app.request.BankCardInfo;
import app.request.WithdrawRequest;
import app.response.BindCardListResponse;
import app.util.ToastUtil;
import app.view.BaseMvpFragment;
import model.BankCard;

/**
 * Withdrawal to a bound card: the cards (a tap makes one the default), the amount and the withdrawal password
 * for the default card, and the banks that can be added (names and ids, same order; a tap opens the bank form).
 */
public class WithdrawalCardFragment extends BaseMvpFragment<WithdrawalCardPresenter> implements ContentSink {
    /**
     * Filled together from one bank list, so index i in bankKeys holds the name and in bankIds the
     * id of bank row i.
     */
    public ArrayList bankKeys = new ArrayList();
    public ArrayList bankIds = new ArrayList();
    public BindCardListResponse data;
    /**
     * A copy of the reply's cards in row order, so a tapped row position indexes it directly.
     */
    public ArrayList<BankCardResponse.Card> cards = new ArrayList<>();
    public LotteryChoiceAdapter cardAdapter;
    public LotteryChoiceAdapter bankAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_withdrawal_card;
    }

    @Override
    public void initData() {
        presenter = new WithdrawalCardPresenter();
    }

    @Override
    public void initViews() {
        cardAdapter = new LotteryChoiceAdapter(R.layout.item_withdrawal_text, 0, new ArrayList());
        // The tapped card's account number is sent as the new default, with the loading indicator
        // shown while the request runs.
        cardAdapter.onItemClickListener = (position, view, adapter) -> {
            BankCardInfo card = new BankCardInfo();
            card.setBankAccount(cards.get(position).bank_account);
            showLoading();
            presenter.setDefault(card);
        };
        bankAdapter = new LotteryChoiceAdapter(R.layout.item_withdrawal_bank, 19, new ArrayList());
        bankAdapter.onItemClickListener = new ActionDispatcher(6, this);
        list(R.id.rv_cards).setAdapter(cardAdapter);
        list(R.id.rv_banks).setAdapter(bankAdapter);
        rootView.findViewById(R.id.btn_withdraw).setOnClickListener(v -> withdraw());
    }

    /**
     * Looks up the RecyclerView and gives it a vertical LinearLayoutManager before its adapter is
     * set.
     */
    public RecyclerView list(int id) {
        RecyclerView view = rootView.findViewById(id);
        view.setLayoutManager(new LinearLayoutManager(getActivity()));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // also after a card was added on the bank form
        presenter.loadCards();
    }

    /**
     * Reads the form and takes the default card from the most recently loaded list.
     */
    public void withdraw() {
        String money = ((EditText) rootView.findViewById(R.id.et_money)).getText().toString();
        String pass = ((EditText) rootView.findViewById(R.id.et_password)).getText().toString();
        BankCardResponse.Card card = null;
        // If several cards have is_default 1, the last one in the list wins.
        for (BankCardResponse.Card c : cards) {
            if (c.is_default == 1) card = c;
        }
        // TextUtils.isDigitsOnly returns true for an empty string, so the separate isEmpty check
        // is what rejects a blank amount; amounts like "100.5" or "-3" fail isDigitsOnly and are
        // refused too.
        if (card == null || !TextUtils.isDigitsOnly(money) || money.isEmpty() || pass.isEmpty()) {
            // Without a default card the add-card message is shown, whatever the fields hold.
            ToastUtil.showToast(card == null ? "请先添加银行卡" : "请输入提现金额和提现密码");
            return;
        }
        WithdrawRequest request = new WithdrawRequest();
        request.setBankName(card.bank_name);
        request.setBankAccount(card.bank_account);
        request.setBankAccountName(card.real_name);
        request.setWithdrawMoney(Integer.parseInt(money));
        request.setWithdrawalPass(pass);
        showLoading();
        presenter.withdraw(request);
    }

    public void showData(BindCardListResponse data) {
        this.data = data;
        // A nonzero code shows the server message and keeps the lists already on screen.
        if (data.getCode() != 0) {
            ToastUtil.showToast(data.getMsg());
            return;
        }
        cards = new ArrayList<>(data.data.cards);
        ArrayList rows = new ArrayList();
        for (BankCardResponse.Card card : cards) {
            rows.add(card.toString());
        }
        cardAdapter.setData(rows);
        // Cleared before refilling, so reloading on every resume does not append duplicates.
        bankKeys.clear();
        bankIds.clear();
        for (BankCard bank : data.data.banks) {
            bankKeys.add(bank.getBankName());
            bankIds.add(bank.getBankId());
        }
        // The bank rows get the bank objects themselves, while the card rows get text.
        bankAdapter.setData(new ArrayList(data.data.banks));
    }
}
