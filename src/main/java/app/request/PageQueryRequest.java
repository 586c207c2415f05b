package app.request;

import app.json.FieldName;

/** Body of a paged log request: the page to fetch and its size. */
public class PageQueryRequest {
    @FieldName("page_num")
    private int pageNum = 1;
    @FieldName("page_size")
    private int pageSize = 20;
}
