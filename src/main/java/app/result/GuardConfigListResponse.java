/*
 * Carries a reply whose data is a list of GuardItem, read back through its one getter.
 */
package app.result;

import java.util.List;

import app.common.BaseResponse;
import com.quanelin.myframe.bean.room.GuardItem;

/** The guard offers (both types). */
public class GuardConfigListResponse extends BaseResponse {
    private List<GuardItem> data;

    public List<GuardItem> getData() {
        return data;
    }
}
