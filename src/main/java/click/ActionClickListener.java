package click;

import android.view.View;

/** Hands a view tap on to a click callback; mode 1: the callback is a View.OnClickListener. */
public final class ActionClickListener implements View.OnClickListener {
    public final Object callback;
    public final int mode;

    public ActionClickListener(Object callback, int mode) {
        this.callback = callback;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        ((View.OnClickListener) callback).onClick(view);
    }
}
