package app.model;

import app.common.BaseResponse;

/** Reply that HomePresenter's ResultCallback hands to ResultView (code 2, showDetail). */
public class DetailResult extends BaseResponse {
}
