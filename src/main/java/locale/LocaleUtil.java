package locale;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/** Keeps the screens in the app's language (simplified Chinese) whatever the device's is. */
public final class LocaleUtil {

    public static void applyLocale(Context context, Configuration configuration) {
        if (context == null) {
            return;
        }
        configuration.setLocale(Locale.SIMPLIFIED_CHINESE);
        context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
    }
}
