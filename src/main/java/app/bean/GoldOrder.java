/*
 * Holds one coin market order, with its bank fields mapped from snake_case JSON keys through
 * FieldName.
 */
package app.bean;

import app.json.FieldName;

/** One coin market order as its caller sees it: side "sell" or "buy", status open/locked/paid/confirmed/cancelled. */
public class GoldOrder {
    private String orderId;
    private int money;
    private String status;
    private String side;
    @FieldName("bank_name")
    private String bankName;
    @FieldName("bank_account")
    private String bankAccount;
    @FieldName("bank_account_name")
    private String bankAccountName;

    public String getOrderId() {
        return orderId;
    }

    public int getMoney() {
        return money;
    }

    public String getStatus() {
        return status;
    }

    public String getSide() {
        return side;
    }

    @Override
    public String toString() {
        // Any side other than "sell", null included, prints as buy. The bank name, account and
        // holder are appended only when the bank name is non-empty, so an order without bank
        // details shows just its id, money, status and side.
        return orderId + " " + money + " " + status + ("sell".equals(side) ? " 卖" : " 买") + (bankName == null || bankName.isEmpty() ? "" : " " + bankName + " " + bankAccount + " " + bankAccountName);
    }
}
