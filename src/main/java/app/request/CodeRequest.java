/*
 * Pairs a code string with a page number and page size, each keyed by @FieldName; the int fields
 * stay 0 until set.
 */
package app.request;

import app.json.FieldName;

import java.io.Serializable;

public final class CodeRequest implements Serializable {


    /**
     * page_size :
     * page_num :
     * code :
     */

    @FieldName("page_num")
    private int pageNum;
    @FieldName("page_size")
    private int pageSize;
    @FieldName("code")
    private String code;

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
