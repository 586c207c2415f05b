/*
 * Carries one win to announce in the room: winner name, lottery name and amount, all public and
 * mutable.
 */
package models;

/** A lottery win to announce in the room. */
public class LotteryBulletinItem {
    public String userName;
    public String lotteryName;
    public double amount;

    public LotteryBulletinItem(String userName, String lotteryName, double amount) {
        this.userName = userName;
        this.lotteryName = lotteryName;
        this.amount = amount;
    }

    @Override
    public String toString() {
        // Gives, for example, "u1 k3 中奖 12.5"; amount is a double, so a whole sum prints as 12.0.
        return userName + " " + lotteryName + " 中奖 " + amount;
    }
}
