package app.request;

/** Body of the recharge records request: the page to fetch and the kind of records (1 online, 2 offline). */
public class RechargeLogRequest {
    private int page = 1;
    private int type = 1;

    public RechargeLogRequest(int type) {
        this.type = type;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
