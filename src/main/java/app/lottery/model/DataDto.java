package app.lottery.model;

import java.io.Serializable;

/** Lottery data of the api replies; members are added as screens read them. */
public class DataDto implements Serializable {
    private String method;
    private String rule;

    public String getMethod() {
        return method;
    }

    public String getRule() {
        return rule;
    }
}
