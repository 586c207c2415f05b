package app.util;

import android.widget.Toast;

import com.quanelin.myframe.MyApplication;

/** Short toasts from anywhere, on the application context. */
public final class ToastUtil {

    public static void show(String msg) {
        Toast.makeText(MyApplication.context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(String msg) {
        show(msg);
    }
}
