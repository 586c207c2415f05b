package app.contract;

import app.bean.BankCardResponse;
import app.view.Attachable;

/** View of the bank card list (BankCardPresenter through MineResultObserver type 0). */
public interface BankCardView extends Attachable {
    void showBankCards(BankCardResponse bankCardResponse);

    void httpError(String message);
}
