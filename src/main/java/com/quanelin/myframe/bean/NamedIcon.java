/*
 * Serializable value holding a day, an icon URL and a name, each a string mapped by its @JsonName
 * key. DataWrapper carries one as its data.
 */
package com.quanelin.myframe.bean;

import java.io.Serializable;

import json.JsonName;

public final class NamedIcon implements Serializable {
    /**
     * Fields are package-private, so classes in this package can read them without the getters.
     */
    @JsonName("day")
    String day;

    @JsonName("iconUrl")
    String iconUrl;

    @JsonName("name")
    String name;
    public String getDay() {
        return day;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getName() {
        return name;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setName(String name) {
        this.name = name;
    }
}
