package model;

/** A bank a card can be added for. */
public class BankCard {
    private String bankName;
    private String bankId;
    private String bankCode;

    public String getBankName() {
        return bankName;
    }

    public String getBankId() {
        return bankId;
    }

    public String getBankCode() {
        return bankCode;
    }
}
