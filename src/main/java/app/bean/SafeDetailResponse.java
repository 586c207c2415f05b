/*
 * Parses the safe box history reply, one Item per move.
 */
package app.bean;

import java.util.List;

import app.common.BaseResponse;

/** The safe box moves, newest first. */
public class SafeDetailResponse extends BaseResponse {
    public List<Item> data;

    public static class Item {
        public String type;
        public double money;
        public String create_time;

        @Override
        public String toString() {
            // Gives one line per move: time, type and amount, separated by two spaces.
            return create_time + "  " + type + "  " + money;
        }
    }
}
