package app.result;

import app.common.BaseResponse;

/** Reply of /live-ns/index/classfy-list: the live categories, one tab page each (LiveFragment, live.TabPagerAdapter). */
public class ClassifyListResponse extends BaseResponse {
    private java.util.List<Category> data;

    public java.util.List<Category> getData() {
        return data;
    }

    /** A live category: its id (the "cate" of the room list) and its tab title. */
    public static class Category {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
