package app.request;

/** Body of the recharge records request: the page to fetch. */
public class TokenRequest2 {
    private int page = 1;

    public void setPage(int page) {
        this.page = page;
    }
}
