package app.response;

import app.bean.BettingGameResponse;

/** The caller's game bets; the bet record page reads them as its BettingGameResponse. */
public class GameDataListResponse extends BettingGameResponse {
}
