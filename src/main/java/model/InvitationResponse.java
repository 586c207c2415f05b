package model;

import app.common.BaseResponse;
import com.quanelin.myframe.bean.AppData;

/** Reply of the device/invite upload: data.invitation_code is the code the server holds for the device. */
public class InvitationResponse extends BaseResponse {
    private AppData data;

    public AppData getData() {
        return data;
    }
}
