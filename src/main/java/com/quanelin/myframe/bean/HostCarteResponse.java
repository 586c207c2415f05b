/*
 * The anchor's card reply, read through getData().
 */
package com.quanelin.myframe.bean;

import app.common.BaseResponse;

/** The anchor's card: name and fans. */
public class HostCarteResponse extends BaseResponse {
    private Card data;

    public Card getData() {
        return data;
    }

    public static class Card {
        private String nickName;
        private int fans;

        @Override
        public String toString() {
            // A card with nickname "A" and 12 fans prints "A · 12"; a null nickname prints as
            // "null".
            return nickName + " · " + fans;
        }
    }
}
