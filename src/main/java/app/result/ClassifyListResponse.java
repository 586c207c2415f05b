package app.result;

import app.common.BaseResponse;

/** Reply of /live-ns/index/classfy-list: the live categories, one tab page each (LiveFragment). */
public class ClassifyListResponse extends BaseResponse {
    private java.util.List<tab.TabFragment> data;

    public java.util.List<tab.TabFragment> getData() {
        return data;
    }
}
