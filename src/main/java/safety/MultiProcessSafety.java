package safety;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Device check of the start screen: the device must have a connected network. */
public final class MultiProcessSafety {

    public static boolean isDeviceValid(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
