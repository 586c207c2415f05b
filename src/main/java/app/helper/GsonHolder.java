package app.helper;

import com.google.gson.Gson;

import app.json.JsonBuilder;

/**
 * One Gson built once at class load and shared by every caller.
 */
public abstract class GsonHolder {
    public static final Gson GSON;

    static {
        JsonBuilder builder = new JsonBuilder();
        builder.datePattern = "yyyy-MM-dd HH:mm:ss";
        GSON = builder.create();
    }
}
