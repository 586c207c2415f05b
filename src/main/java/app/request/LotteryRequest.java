/*
 * Identifies a lottery by an int id and pages its results with page_num and page_size; all three
 * ints stay 0 until set.
 */
package app.request;

import app.json.FieldName;

import java.io.Serializable;

public final class LotteryRequest implements Serializable {


    /**
     * page_size :
     * page_num :
     * lotteryId :
     */

    @FieldName("page_size")
    private int pageSize;
    @FieldName("page_num")
    private int pageNum;
    @FieldName("lotteryId")
    private int lotteryId;


    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setLotteryId(int lotteryId) {
        this.lotteryId = lotteryId;
    }
}
