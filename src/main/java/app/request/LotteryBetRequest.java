package app.request;

import java.util.List;

/** Body of the in-room lottery requests: which lottery, a page of its records, or a bet (play, picks, amount). */
public class LotteryBetRequest {
    private int lotteryType;
    private int page;
    private int pageSize;
    private String method;
    private List<String> content;
    private int amount;

    public void setLotteryType(int lotteryType) {
        this.lotteryType = lotteryType;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setBet(String method, List<String> content, int amount) {
        this.method = method;
        this.content = content;
        this.amount = amount;
    }
}
