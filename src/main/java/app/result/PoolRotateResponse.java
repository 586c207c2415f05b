package app.result;

import app.common.BaseResponse;

/** Reply of a spin: the prize drawn and the balance after it. */
public class PoolRotateResponse extends BaseResponse {
    public Prize data;

    public static class Prize {
        public int id;
        public String name;
        public double amount;
        public double balance;
    }
}
