/*
 * Shares one Gson instance that reads and writes dates as year-month-day hour:minute:second text.
 */
package app.helper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public abstract class GsonHolder {
    public static final Gson GSON;

    static {
        GsonBuilder builder = new GsonBuilder();
        builder.setDateFormat("yyyy-MM-dd HH:mm:ss");
        GSON = builder.create();
    }
}
