package app.response;

import java.util.List;
import java.util.Map;

import app.common.BaseResponse;

/** The seller's bound bank cards (bank_name, bank_account, real_name); code 2 while no phone is bound. */
public class GoldBindCardListResponse extends BaseResponse {
    private List<Map<String, String>> data;

    public List<Map<String, String>> getData() {
        return data;
    }
}
