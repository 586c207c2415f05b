package app.turntable;

import java.util.List;

import app.common.BaseResponse;

/** Wheel records (read through MineResultObserver): who, prize, amount won, cost. */
public class TurntableResponse extends BaseResponse {
    public List<Row> data;

    public static class Row {
        public String name;
        public String prize;
        public double amount;
        public double cost;
    }
}
