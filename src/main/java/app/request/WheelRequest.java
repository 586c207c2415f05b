/*
 * Carries four ints: page_size and page_num for paging, plus type and wheelType. Each is written
 * by its own setter and stays 0 until then.
 */
package app.request;

import app.json.FieldName;

import java.io.Serializable;

public final class WheelRequest implements Serializable{

    /**
     * page_size :
     * page_num :
     * type :
     * wheelType :
     */

    @FieldName("page_size")
    private int pageSize;
    @FieldName("page_num")
    private int pageNum;
    @FieldName("type")
    private int type;
    @FieldName("wheelType")
    private int wheelType;


    public void setType(int type) {
        this.type = type;
    }

    public void setWheelType(int wheelType) {
        this.wheelType = wheelType;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }
}
