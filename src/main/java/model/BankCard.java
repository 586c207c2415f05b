package model;

/** A bank a card can be added for. */
public class BankCard {
    private String bankName;
    private String bankId;

    public String getBankName() {
        return bankName;
    }

    public String getBankId() {
        return bankId;
    }
}
