/*
 * Maps the bank card reply, with the bound cards and the bank choices under data.
 */
package app.bean;

import java.util.List;

import app.common.BaseResponse;
import model.BankCard;

/** The bound withdrawal cards and the banks a card can still be added for. */
public class BankCardResponse extends BaseResponse {
    public Data data;

    public static class Data {
        public List<Card> cards;
        public List<BankCard> banks;
    }

    public static class Card {
        public int id;
        public int bank_id;
        public int is_default;
        public String bank_name;
        public String bank_account;
        public String real_name;

        @Override
        public String toString() {
            // Shows the bank name, the last four characters of the account and a default mark when
            // is_default is 1. For an account shorter than four, Math.max holds the start at 0, so
            // "123" shows whole as ****123.
            return bank_name + " ****" + bank_account.substring(Math.max(0, bank_account.length() - 4)) + (is_default == 1 ? " (默认)" : "");
        }
    }
}
