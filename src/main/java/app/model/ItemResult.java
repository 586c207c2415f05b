package app.model;

import app.common.BaseResponse;

/** Reply that HomePresenter's ResultCallback hands to ResultView (code 1, showItem). */
public class ItemResult extends BaseResponse {
}
