/*
 * Combines two string filters, enumMoney and enumReqTime, with a page number and page size. The
 * paging keys use snake_case and the filter keys keep camelCase.
 */
package app.request;

import app.json.FieldName;

import java.io.Serializable;

public final class EnumMoneyRequest implements Serializable{


    /**
     * enumMoney :
     * enumReqTime :
     * page_size :
     * page_num :
     */

    @FieldName("enumReqTime")
    private String enumReqTime;
    @FieldName("page_size")
    private int pageSize;
    @FieldName("page_num")
    private int pageNum;
    @FieldName("enumMoney")
    private String enumMoney;


    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setEnumReqTime(String enumReqTime) {
        this.enumReqTime = enumReqTime;
    }

    public void setEnumMoney(String enumMoney) {
        this.enumMoney = enumMoney;
    }
}
