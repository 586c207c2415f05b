package com.quanelin.myframe.bean.liuhecai.response.response;

import java.io.Serializable;
import java.util.List;

import app.lottery.entity.IssueInfo;

/** Lottery data of the api replies; members are added as screens read them. */
public class ItemData implements Serializable {
    private List<IssueInfo> data;

    public List<IssueInfo> getData() {
        return data;
    }
    private boolean has_next;

    public boolean isHas_next() {
        return has_next;
    }
}
