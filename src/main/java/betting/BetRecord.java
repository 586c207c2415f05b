package betting;

/** A bet-record row: issue, cost and the win or lose text. */
public class BetRecord {
    private String issue;
    private Double cost;
    private String winOrLoseResult;

    public String getIssue() {
        return issue;
    }

    public Double getCost() {
        return cost;
    }

    public String getWinOrLoseResult() {
        return winOrLoseResult;
    }
}
