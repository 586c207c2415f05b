package app.lottery.entity;

import java.io.Serializable;

/** Lottery data of the api replies; members are added as screens read them. */
public class BaseInfo implements Serializable {
    private int limitSeconds;

    public int getLimitSeconds() {
        return limitSeconds;
    }
}
