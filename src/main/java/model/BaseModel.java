package model;

import app.common.BaseResponse;

/** A reply that owns a page of rows (PagedList); no screen in the app reads one yet. */
public class BaseModel extends BaseResponse {
}
