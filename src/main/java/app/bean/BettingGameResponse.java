package app.bean;

import app.common.BaseResponse;

/** Reply with the betting games of the bet record page (BettingGameObserver type 0). */
public class BettingGameResponse extends BaseResponse {
}
