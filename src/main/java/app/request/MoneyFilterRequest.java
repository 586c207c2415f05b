/*
 * Filters by a money range and a type while paging. Every key is in camelCase, unlike the page_num
 * style used by other requests in this package.
 */
package app.request;

import app.json.FieldName;

import java.io.Serializable;

public final class MoneyFilterRequest implements Serializable {


    /**
     * pageNum :
     * pageSize :
     * moneyMin :
     * moneyMax :
     * type :
     */

    @FieldName("pageNum")
    private int pageNum;
    @FieldName("pageSize")
    private int pageSize;
    /**
     * The setters store any int, and no ordering between moneyMin and moneyMax is enforced here.
     */
    @FieldName("moneyMin")
    private int moneyMin;
    @FieldName("moneyMax")
    private int moneyMax;
    @FieldName("type")
    private int type;



    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setMoneyMin(int moneyMin) {
        this.moneyMin = moneyMin;
    }

    public void setMoneyMax(int moneyMax) {
        this.moneyMax = moneyMax;
    }

    public void setType(int type) {
        this.type = type;
    }
}
