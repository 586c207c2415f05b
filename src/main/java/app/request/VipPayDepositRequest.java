package app.request;

/** Body of the VIP pay order: the amount to recharge. */
public class VipPayDepositRequest {
    private String amount;

    public VipPayDepositRequest(String amount) {
        this.amount = amount;
    }
}
