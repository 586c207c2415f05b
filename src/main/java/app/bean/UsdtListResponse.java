package app.bean;

import app.common.BaseResponse;

/** Reply of the USDT page request that UsdtPaymentCallback type 1 reads. */
public class UsdtListResponse extends BaseResponse {
}
