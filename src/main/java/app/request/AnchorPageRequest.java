/*
 * Holds paging values and an anchor id, each mapped to a JSON key by @FieldName.
 */
package app.request;

import app.json.FieldName;

import java.io.Serializable;

public final class AnchorPageRequest implements Serializable {
    /**
     * page_num :
     * anchorId :
     * page_size :
     */

    @FieldName("page_num")
    private int pageNum;
    @FieldName("anchorId")
    private int anchorId;
    @FieldName("page_size")
    private int pageSize;

    /**
     * Fixes the page size at 10; if this method is never called, pageSize stays 0.
     */
    public void setDefaultPageSize() {
        this.pageSize = 10;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setAnchorId(int anchorId) {
        this.anchorId = anchorId;
    }
}
