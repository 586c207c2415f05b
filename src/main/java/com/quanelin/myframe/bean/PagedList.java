/*
 * One page of commission items with a total count, the current page and a has_next flag, all
 * mapped by @JsonName. Each CommissionItem is built with a reference to its page.
 */
package com.quanelin.myframe.bean;

import java.io.Serializable;
import java.util.List;

import json.JsonName;

import model.BaseModel;

public final class PagedList implements Serializable {

    /**
     * Model that owns this page, fixed at construction; the only constructor takes it.
     */
    final BaseModel owner;
    public PagedList(BaseModel owner){this.owner=owner;}

    public int getCount() {
        return count;
    }

    public int getCur_page() {
        return cur_page;
    }

    public List<CommissionItem> getData() {
        return data;
    }

    public boolean isHas_next() {
        return has_next;
    }

    public void setCount(int count){
        this.count=count;
    }

    public void setCur_page(int cur_page){
        this.cur_page=cur_page;
    }

    public void setData(List<CommissionItem> data) {
        this.data = data;
    }

    public void setHas_next(boolean has_next) {
        this.has_next = has_next;
    }

    @JsonName("count")
    private int count;

    @JsonName("cur_page")
    private int cur_page;

    /**
     * Getter and setter hand over this same list, so changes made through either are visible here.
     */
    @JsonName("data")
    private List<CommissionItem> data;

    @JsonName("has_next")
    private boolean has_next;

}
