package com.quanelin.myframe.bean.liuhecai.parameter;

import java.util.List;

/** Body of a Mark Six bet: the play, its sub-type, the amount of one bet and the picked cells. */
public class BetRequest {
    public int lotteryId;
    public String method;
    public String type;
    public int amount;
    public List<String> content;
}
