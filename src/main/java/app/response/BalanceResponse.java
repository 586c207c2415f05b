package app.response;

import java.util.Map;

import app.common.BaseResponse;

/** The wallet: data.balance. */
public class BalanceResponse extends BaseResponse {
    private Map<String, Double> data;

    /**
     * Returns the held map itself, or null if data was never set.
     */
    public Map<String, Double> getData() {
        return data;
    }
}
