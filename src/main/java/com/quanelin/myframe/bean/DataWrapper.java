/*
 * Response envelope that adds a NamedIcon under the JSON key data to the fields of BaseResponse.
 */
package com.quanelin.myframe.bean;

import json.JsonName;

import app.common.BaseResponse;

public final class DataWrapper extends BaseResponse {
    @JsonName("data")
    NamedIcon data;

    public NamedIcon getData() {
        return data;
    }

    public void setData(NamedIcon data) {
        this.data = data;
    }
}
