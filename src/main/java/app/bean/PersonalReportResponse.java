package app.bean;

import java.util.Map;

import app.common.BaseResponse;

/** The game report of a period (read through MineResultObserver): count, bet, win, profit. */
public class PersonalReportResponse extends BaseResponse {
    private Map<String, Object> data;

    public Map<String, Object> getData() {
        return data;
    }
}
