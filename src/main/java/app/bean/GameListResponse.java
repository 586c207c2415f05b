package app.bean;

import java.util.ArrayList;
import java.util.List;

import app.common.BaseResponse;

/** Reply with the game types of the bet record filter (BettingGameObserver type 1). */
public class GameListResponse extends BaseResponse {
    private List<GameTypeItem> data = new ArrayList<>();

    public List<GameTypeItem> getData() {
        return data;
    }
}
