package app.result;

import java.util.List;

import app.common.BaseResponse;

/** Reply of poolInfo and skinInfo: the cost of a spin, the prizes of the pool and the caller's balance. */
public class WheelPoolInfoResponse extends BaseResponse {
    public Info data;

    public static class Info {
        public double cost;
        public double balance;
        public List<PoolRotateResponse.Prize> prizes;
    }
}
