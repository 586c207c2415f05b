package com.quanelin.myframe.bean.wheel;

/** A prize-wheel winner: nickname, prize tier (winId), prize and time. */
public class WheelWinner {
    private String nickName;
    private int winId;
    private Double prize;
    private String updateTime;

    public String getNickName() {
        return nickName;
    }

    public int getWinId() {
        return winId;
    }

    public Double getPrize() {
        return prize;
    }

    public String getUpdateTime() {
        return updateTime;
    }
}
