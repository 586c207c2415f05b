/*
 * Holds paging values, a time type and a string anchor id, keyed page_num, page_size, time_type
 * and anchorid.
 */
package app.request;

import app.json.FieldName;

import java.io.Serializable;

public final class TimeAnchorRequest implements Serializable {


    /**
     * page_size :
     * page_num :
     * time_type :
     * anchorid :
     */

    @FieldName("page_num")
    private int pageNum;
    @FieldName("time_type")
    private int timeType;
    @FieldName("page_size")
    private int pageSize;
    @FieldName("anchorid")
    private String anchorId;


    private int type;

    public void setType(int type) {
        this.type = type;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setTimeType(int timeType) {
        this.timeType = timeType;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }
}
