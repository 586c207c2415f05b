package app.request;

/** Page of a lottery's records: lottery id, page number and size. */
public class PagedLotteryRequest {
    private int lotteryId;
    private int pageNum;
    private int pageSize;

    public void setLotteryId(int lotteryId) {
        this.lotteryId = lotteryId;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
