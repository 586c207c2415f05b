package app.lottery.entity;

import java.io.Serializable;

/** Lottery data of the api replies; members are added as screens read them. */
public class LotteryInfo implements Serializable {
    private String issue;
    private double cost;
    private double balance;

    public String getIssue() {
        return issue;
    }

    public double getCost() {
        return cost;
    }

    public double getBalance() {
        return balance;
    }
}
