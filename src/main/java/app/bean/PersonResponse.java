package app.bean;

import java.util.List;

import account.AccountInfo;
import app.common.BaseResponse;

/** The agent accounts that PersonFragment lists (read through MineResultObserver type 9). */
public class PersonResponse extends BaseResponse {
    public List<AccountInfo> data;
}
