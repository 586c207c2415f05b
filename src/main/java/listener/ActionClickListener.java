package listener;

import android.app.Activity;
import android.view.View;

/** Click actions of a screen by kind; 6: the back button closes the screen. */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ActionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        if (kind == 6) {
            ((Activity) target).finish();
        }
    }
}
