package app.response;

import java.util.List;

import app.common.BaseResponse;

/** Reply of activity/types: the activity kinds (id, name), one tab each. */
public class ActivityTypesResponse extends BaseResponse {
    public List<Type> data;

    public static class Type {
        public String id;
        public String name;
    }
}
