/*
 * Lets the user withdraw to self-managed bank cards. initViews sets up the list of banks that can
 * be added (ActionDispatcher kind 7). When no user or no phone is known, it also shows a dialog
 * wired to MultiHolder. onResume reloads through BankCardPresenter, and showBankCards writes the
 * cards as text and refills the banks along with their parallel name and id lists.
 */
package com.quanelin.myframe.ui.fragment.mine;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.bean.BankCardResponse;
import app.callback.ActionDispatcher;
import app.contract.BankCardView;
import app.generated.resources.R;
import app.holder.MultiHolder;
import app.lifecycle.ContentSink;
import app.lottery.ui.LotteryChoiceAdapter;
import app.observer.BankCardPresenter;
import app.util.ToastUtil;
import app.view.BaseMvpFragment;
import config.ConfigInitializer;
import dialog.ConfirmDialog;
import model.BankCard;

/**
 * Self withdrawal page: the user's bank cards and the banks that can be added (names and their ids, same order;
 * a tap opens the bank form). A user without a bound phone is asked to bind one first.
 */
public class WithdrawalSelfFragment extends BaseMvpFragment<BankCardPresenter> implements BankCardView, ContentSink {
    /**
     * Filled together, so index i in bankKeys and bankIds gives the name and id of bank row i.
     */
    public ArrayList bankKeys = new ArrayList();
    public ArrayList bankIds = new ArrayList();
    public LotteryChoiceAdapter bankAdapter;
    public ConfirmDialog phoneDialog;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_withdrawal_self;
    }

    @Override
    public void initData() {
        presenter = new BankCardPresenter();
    }

    @Override
    public void initViews() {
        bankAdapter = new LotteryChoiceAdapter(R.layout.item_withdrawal_bank, 19, new ArrayList());
        bankAdapter.onItemClickListener = new ActionDispatcher(7, this);
        RecyclerView banks = rootView.findViewById(R.id.rv_banks);
        banks.setLayoutManager(new LinearLayoutManager(getActivity()));
        banks.setAdapter(bankAdapter);
        // A null user is treated the same as a user with an empty phone.
        if (ConfigInitializer.user == null || TextUtils.isEmpty(ConfigInitializer.user.getPhone())) {
            phoneDialog = new ConfirmDialog(getActivity());
            phoneDialog.message = "提现前请先绑定手机号";
            phoneDialog.cancelText = "取消";
            phoneDialog.commitText = "去绑定";
            // MultiHolder kind 0 gets the dialog and this fragment to handle the dialog's buttons.
            phoneDialog.listener = new MultiHolder(phoneDialog, this, 0);
            phoneDialog.show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so a card added on the bank form appears when the user returns.
        presenter.loadBankCards();
    }

    @Override
    public void showBankCards(BankCardResponse response) {
        // On a nonzero code only the message is shown, and the current text and banks are kept.
        if (response.getCode() != 0) {
            ToastUtil.showToast(response.getMsg());
            return;
        }
        // One card per line; trim drops the last newline, and with no cards the builder stays
        // empty so the placeholder text appears.
        StringBuilder text = new StringBuilder();
        for (BankCardResponse.Card card : response.data.cards) {
            text.append(card).append('\n');
        }
        ((TextView) rootView.findViewById(R.id.tv_cards)).setText(text.length() == 0 ? "暂无银行卡" : text.toString().trim());
        // Cleared first so repeated resumes do not append the same banks again.
        bankKeys.clear();
        bankIds.clear();
        for (BankCard bank : response.data.banks) {
            bankKeys.add(bank.getBankName());
            bankIds.add(bank.getBankId());
        }
        bankAdapter.setData(new ArrayList(response.data.banks));
    }

    @Override
    public void httpError(String message) {
        // Network failures reported by the presenter only raise a toast.
        ToastUtil.showToast(message);
    }
}
