/*
 * Reply of the platform init call, carrying an AppData payload that getData returns.
 */
package model;

import app.common.BaseResponse;
import com.quanelin.myframe.bean.AppData;

/** Reply of /platform-ns/v1.0/init. */
public class AppInfo extends BaseResponse {
    private AppData data;

    public AppData getData() {
        return data;
    }
}
