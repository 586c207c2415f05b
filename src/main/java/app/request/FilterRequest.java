/*
 * Holds list filter and paging values with non-zero defaults, so a fresh instance already has cate
 * -1, an empty condition, filmSupport 1, page 1 and size 10.
 */
package app.request;

import app.json.FieldName;

import java.io.Serializable;

public final class FilterRequest implements Serializable {

    /**
     * cate :
     * condition :
     * filmSupport :
     * page_num :
     * page_size :
     */

    @FieldName("cate")
    private Integer cate = -1;
    @FieldName("condition")
    private String condition = "";
    /**
     * No setter is shown for filmSupport, so it starts and stays at 1 here.
     */
    @FieldName("filmSupport")
    private Integer filmSupport = 1;
    @FieldName("page_num")
    private int pageNum = 1;
    @FieldName("page_size")
    private int pageSize = 10;

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public void setCate(Integer cate) {
        this.cate = cate;
    }
}
