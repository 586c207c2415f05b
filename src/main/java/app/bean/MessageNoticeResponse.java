package app.bean;

import java.util.List;
import java.util.Map;

import app.common.BaseResponse;

/** Notices shown by the messages page (read through MineResultObserver): id, title, content. */
public class MessageNoticeResponse extends BaseResponse {
    private List<Map<String, Object>> data;

    public List<Map<String, Object>> getData() {
        return data;
    }
}
