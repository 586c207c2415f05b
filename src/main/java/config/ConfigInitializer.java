package config;

import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.helper.GsonHolder;
import bean.PayFeeRoom;
import model.UserInfo;
import prefs.PreferenceHelper;

/** The signed-in user and the session's stored settings (paid rooms under "payfee"). */
public final class ConfigInitializer implements Config {

    private static final ConfigInitializer INSTANCE = new ConfigInitializer();
    public static UserInfo user;

    public static ConfigInitializer getInstance() {
        return INSTANCE;
    }

    public static UserInfo createUser() {
        return new UserInfo();
    }

    /** A new sign-in starts a new session: rooms paid under the last account are forgotten. */
    public static void initSession() {
        PreferenceHelper.getInstance().putString("payfee", "");
    }

    public static void saveUser(UserInfo userInfo) {
        user = userInfo;
        PreferenceHelper.getInstance().putString("user", GsonHolder.GSON.toJson(userInfo));
    }

    public static List getPayFeeRooms() {
        String json = PreferenceHelper.getInstance().getString("payfee");
        List<PayFeeRoom> rooms = json.isEmpty() ? null
                : GsonHolder.GSON.fromJson(json, new TypeToken<List<PayFeeRoom>>() {}.getType());
        return rooms == null ? new ArrayList<PayFeeRoom>() : rooms;
    }

    public long getLastModified(File file) {
        return file.lastModified();
    }
}
