package com.quanelin.myframe.bean.liuhecai.response.response;

import java.io.Serializable;
import java.util.List;

import betting.BetRecord;

/** Lottery data of the api replies; members are added as screens read them. */
public class PageData implements Serializable {
    private List<BetRecord> data;
    private boolean has_next;

    public List<BetRecord> getData() {
        return data;
    }

    public boolean isHas_next() {
        return has_next;
    }
}
