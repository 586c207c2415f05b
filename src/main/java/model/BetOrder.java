package model;

/** A placed bet as listed in the bet-order rows: issue, cost, prize and draw status. */
public class BetOrder {
    private String issue;
    private double cost;
    private String prize;
    private int status;

    public String getIssue() {
        return issue;
    }

    public double getCost() {
        return cost;
    }

    public String getPrize() {
        return prize;
    }

    public int getStatus() {
        return status;
    }
}
