package app.response;

import app.bean.SafeDetailResponse;

/** A user log by code (the safe box moves for code "box"). */
public class RecommendUserLogResponse extends SafeDetailResponse {
}
