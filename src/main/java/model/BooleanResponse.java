package model;

import app.common.BaseResponse;

/** Reply whose data is a yes/no flag (SellCoinPresenter: whether selling is open). */
public class BooleanResponse extends BaseResponse {
    private boolean data;

    public boolean isData() {
        return data;
    }
}
