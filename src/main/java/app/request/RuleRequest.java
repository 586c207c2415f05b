package app.request;

/** Body of an api request that no screen in the app sends yet. */
public class RuleRequest {
    private int lotteryId;

    public void setLotteryId(int lotteryId) {
        this.lotteryId = lotteryId;
    }
}
