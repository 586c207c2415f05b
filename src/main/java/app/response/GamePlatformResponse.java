package app.response;

import app.bean.GameListResponse;

/** The game platforms; the bet record filter reads them as its GameListResponse. */
public class GamePlatformResponse extends GameListResponse {
}
