package delegate;

import android.view.View;

import androidx.core.util.DebugUtils;

import com.google.gson.Gson;

import click.ClickArgs;

/** Base of the dialog button handlers (a click dismisses the dialog), with the app's Gson and a short tag for toString. */
public class ActionDelegate {
    private static final Gson GSON = new Gson();
    public final int kind;

    public ActionDelegate(int kind) {
        this.kind = kind;
    }

    public static Gson gson() {
        return GSON;
    }

    public static void appendFields(Object object, StringBuilder sb) {
        DebugUtils.buildShortClassTag(object, sb);
    }

    public void onClickConfirm(View view, ClickArgs clickArgs) {
        clickArgs.dialog.dismiss();
    }

    public void onClickCancel(View view, ClickArgs clickArgs) {
        clickArgs.dialog.dismiss();
    }
}
