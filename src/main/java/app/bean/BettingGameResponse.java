package app.bean;

import java.util.List;
import java.util.Map;

import app.common.BaseResponse;

/** Reply with the bets of the bet record page (BettingGameObserver type 0): platform, issue, method, cost, status. */
public class BettingGameResponse extends BaseResponse {
    private List<Map<String, Object>> data;

    public List<Map<String, Object>> getData() {
        return data;
    }
}
