package model;

import java.io.Serializable;
import java.util.List;

/** One pickable cell of a play: number or label, its odds and, for zodiacs, their numbers. */
public class BetInfo implements Serializable {
    private String info;
    private String odds;
    private List<String> shengXiaoCodes;

    public String getInfo() {
        return info;
    }

    public String getOdds() {
        return odds;
    }

    public List<String> getShengXiaoCodes() {
        return shengXiaoCodes;
    }
}
