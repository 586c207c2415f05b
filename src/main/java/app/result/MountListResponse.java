package app.result;

import java.util.List;

import app.common.BaseResponse;
import app.model.MountInfo;

/** The mounts (mount/list) or props (prop/listProp) with the signed-in user's status. */
public class MountListResponse extends BaseResponse {
    private List<MountInfo> data;

    public List<MountInfo> getData() {
        return data;
    }
}
