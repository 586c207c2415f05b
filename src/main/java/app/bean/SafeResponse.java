package app.bean;

import app.common.BaseResponse;

/** The wallet and safe box balances (MineResultObserver types 4 and 5). */
public class SafeResponse extends BaseResponse {
    public Data data;

    public static class Data {
        public double balance;
        public double box;
    }
}
