/*
 * Declares boxed page_size and page_num fields with no setters or initial values, so both start as
 * null.
 */
package app.request;

import app.json.FieldName;

import java.io.Serializable;

public final class PageRequest implements Serializable{


    /**
     * page_num :
     * page_size :
     */

    @FieldName("page_size")
    private Integer pageSize;
    @FieldName("page_num")
    private Integer pageNum;
}
