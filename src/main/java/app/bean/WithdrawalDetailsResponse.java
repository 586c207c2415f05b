/*
 * Parses the withdrawal history reply, one Item per withdrawal.
 */
package app.bean;

import java.util.List;

import app.common.BaseResponse;

/** The withdrawals of the user, newest first. */
public class WithdrawalDetailsResponse extends BaseResponse {
    public List<Item> data;

    public static class Item {
        public double money;
        public String bank_name;
        public String bank_account;
        public String status;
        public String create_time;

        @Override
        public String toString() {
            // Formats a row as time, bank, amount and status, two spaces apart; the account number
            // is left out.
            return create_time + "  " + bank_name + "  " + money + "  " + status;
        }
    }
}
