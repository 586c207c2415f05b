/*
 * Holds one commission entry, with its code, amount, creation time and level, mapped to JSON
 * through the @JsonName keys. PagedList keeps a list of these.
 */
package com.quanelin.myframe.bean;

import java.io.Serializable;

import json.JsonName;

public final class CommissionItem implements Serializable {
    /**
     * Page this item belongs to, fixed at construction. The only constructor takes it, so code
     * that builds an item must supply one.
     */
    final PagedList owner;

    public CommissionItem(PagedList owner){this.owner=owner;}

    public String getCode() {
        return code;
    }

    /**
     * Stored as a double, so the amount is read as a binary floating-point value.
     */
    public double getCommission() {
        return commission;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getLevel() {
        return level;
    }

    public void setCode(String code) {this.code = code;}

    public void setCommission(double commission) {
        this.commission = commission;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    @JsonName("code")
    private String code;

    @JsonName("commission")
    private double commission;

    @JsonName("create_time")
    private String create_time;

    @JsonName("level")
    private int level;

}
