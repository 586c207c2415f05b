package app.lottery.entity;

import java.io.Serializable;

/** Lottery data of the api replies; members are added as screens read them. */
public class PageInfo implements Serializable {
    private int pageNum;
    private int total;

    public int getPageNum() {
        return pageNum;
    }

    public int getTotal() {
        return total;
    }
}
