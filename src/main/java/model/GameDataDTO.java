package model;

import java.io.Serializable;
import java.util.List;

/** A sub-type of a play method (e.g. 二连肖) with its cells. */
public class GameDataDTO implements Serializable {
    private String name;
    private List<BetInfo> gameModels;

    public String getName() {
        return name;
    }

    public List<BetInfo> getGameModels() {
        return gameModels;
    }
}
